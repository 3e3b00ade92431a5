package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.widget.Toast;

/** Stand-in for utilcodex's ToastUtils, whose own needs androidx appcompat: a short toast. */
public class ToastUtils {
    public static void showShort(CharSequence text) {
        // Makes the toast on the calling thread, where utilcode's ToastUtils hands the work to the
        // main thread.
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
