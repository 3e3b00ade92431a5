package f.m.a;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/** Stand-in for the swipe list's menu bridge: a() closes the menu, b() is the tapped item's index. */
public class j_2 {
    private final SwipeRecyclerView list;
    private final int index;

    public j_2(SwipeRecyclerView list, int index) {
        this.list = list;
        this.index = index;
    }

    public void a() {
        list.c();
    }

    public int b() {
        return index;
    }
}
