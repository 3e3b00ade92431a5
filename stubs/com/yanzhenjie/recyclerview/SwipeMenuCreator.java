package com.yanzhenjie.recyclerview;

/** Stand-in for the swipe list's menu creator: the items of a row's menus. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
