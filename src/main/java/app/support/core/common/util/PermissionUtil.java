/*
 * Wraps the runtime permission flow so a caller gets a single boolean callback. A static map,
 * keyed by request code, carries the listener from the request to the activity's result.
 */
package app.support.core.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.vr9.cv62.tvl.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for permissions and answers once: at once when all are granted, else when the activity
 * passes the result on through onRequestPermissionsResult. The description is shown while asking.
 */
public class PermissionUtil {

    public interface OnPermissionResultListener {
        void onResult(boolean success);
    }

    /**
     * Maps a request code to its waiting listener. A second request with the same code, made
     * before the first result arrives, replaces the first listener, which then never hears back.
     */
    private static final Map<Integer, OnPermissionResultListener> pending = new HashMap<>();

    public static void requestPermission(Context context, String name, int requestCode, String description,
                                         String[] permissions, OnPermissionResultListener listener) {
        if (CommonUtil.hasPermissions(context, permissions)) {
            listener.onResult(true);
            return;
        }
        // Stored before asking, so that the result routed back through BaseActivity can find it.
        pending.put(requestCode, listener);
        ToastUtil.show(context, description);
        ((Activity) context).requestPermissions(permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // remove makes each callback fire once. An unknown or already answered code is ignored.
        OnPermissionResultListener listener = pending.remove(requestCode);
        if (listener == null) return;
        // An empty result array counts as denied. Otherwise every entry must be granted: one
        // denial among three gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        listener.onResult(granted);
    }
}
