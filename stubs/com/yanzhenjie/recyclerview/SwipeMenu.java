package f.m.a;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the swipe list's menu: its items in order. */
public class i_2 {
    public final List<l_2> items = new ArrayList<>();

    public void a(l_2 item) {
        items.add(item);
    }
}
