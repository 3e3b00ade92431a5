package androidx.core.content;

import android.content.Context;

/** Stand-in for androidx's ContextCompat (androidx is not on Maven Central): the platform call. */
public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // Uses the API 23 Context method, where androidx calls checkPermission with the process's
        // pid and uid on every API level.
        return context.checkSelfPermission(permission);
    }
}
