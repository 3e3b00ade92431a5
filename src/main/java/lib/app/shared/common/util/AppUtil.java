/*
 * Reads the stored paid flag and shows short toasts.
 */
package lib.app.shared.common.util;

import android.content.Context;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class AppUtil {
    /**
     * The paid state: true only once a purchase has stored "unlimitedUse". Nothing in this app
     * grants it.
     */
    public static boolean hasUnlimitedUse() {
        // Gives false when the key has never been written.
        return PreferenceUtil.getBoolean("unlimitedUse", false);
    }

    public static void showMessage(Context context, String message) {
        // Toast needs a Looper thread, so callers use the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
