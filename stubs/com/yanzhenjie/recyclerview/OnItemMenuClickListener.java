package f.m.a;

/** Stand-in for the swipe list's menu click listener. */
public interface g_2 {
    void a(j_2 menuBridge, int position);
}
