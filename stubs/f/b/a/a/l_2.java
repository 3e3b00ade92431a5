package f.b.a.a;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the utility library's preference helper: a(key, default) reads, b(key, value) writes. */
public class l_2 {
    private static SharedPreferences preferences() {
        return ActivityThread.currentApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static String a(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void b(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
