package f.b.a.a;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;

/** Stand-in for the utility library's app helper: d() is the installed version name. */
public class d_2 {
    public static String d() {
        Application app = ActivityThread.currentApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
