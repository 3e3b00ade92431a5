package com.yanzhenjie.recyclerview;

/** Stand-in for the swipe list's menu bridge: closeMenu() closes it, getPosition() is the tapped item's index. */
public class SwipeMenuBridge {
    private final SwipeRecyclerView list;
    private final int index;

    public SwipeMenuBridge(SwipeRecyclerView list, int index) {
        this.list = list;
        this.index = index;
    }

    public void closeMenu() {
        list.smoothCloseMenu();
    }

    public int getPosition() {
        return index;
    }
}
