package androidx.core.app;

import android.app.Activity;

/** Stand-in for androidx's ActivityCompat (androidx is not on Maven Central): the platform call. */
public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23; androidx also serves older devices by reporting the current grants to the
        // activity.
        activity.requestPermissions(permissions, requestCode);
    }
}
