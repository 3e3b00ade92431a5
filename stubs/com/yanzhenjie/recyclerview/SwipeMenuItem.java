package f.m.a;

import android.content.Context;

/** Stand-in for the swipe list's menu item: text, background resource, height b() and width c(). */
public class l_2 {
    public String text = "";
    public int background;
    public int width = -2;
    public int height = -1;

    public l_2(Context context) {
    }

    public void a(String text) {
        this.text = text;
    }

    public void a(int background) {
        this.background = background;
    }

    public void b(int height) {
        this.height = height;
    }

    public void c(int width) {
        this.width = width;
    }
}
