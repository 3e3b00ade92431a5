package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.widget.Toast;

/** Stand-in for the utility library's toast helper: c(text) shows a short toast. */
public class ToastUtils {
    public static void c(CharSequence text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
