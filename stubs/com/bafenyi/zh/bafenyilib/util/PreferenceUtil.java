package com.bafenyi.zh.bafenyilib.util;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the bafenyi library's preference helper: one SharedPreferences file of the app. */
public class PreferenceUtil {
    private static SharedPreferences preferences() {
        return ActivityThread.currentApplication().getSharedPreferences("bfy_preference", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }
}
