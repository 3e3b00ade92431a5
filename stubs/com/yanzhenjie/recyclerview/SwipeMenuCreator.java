package f.m.a;

/** Stand-in for the swipe list's menu creator. */
public interface k_2 {
    void a(i_2 leftMenu, i_2 rightMenu, int viewType);
}
