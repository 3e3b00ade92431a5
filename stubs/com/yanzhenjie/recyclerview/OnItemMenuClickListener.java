package com.yanzhenjie.recyclerview;

/** Stand-in for the swipe list's menu click listener. */
public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int position);
}
