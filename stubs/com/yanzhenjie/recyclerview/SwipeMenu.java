package com.yanzhenjie.recyclerview;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the swipe list's menu: its items in order. */
public class SwipeMenu {
    public final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
