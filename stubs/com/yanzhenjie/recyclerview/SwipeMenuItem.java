package com.yanzhenjie.recyclerview;

import android.content.Context;

/** Stand-in for the swipe list's menu item: text, background resource, height and width. */
public class SwipeMenuItem {
    public String text = "";
    public int background;
    public int width = -2;
    public int height = -1;

    public SwipeMenuItem(Context context) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
