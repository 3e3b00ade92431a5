/*
 * Holds the privacy-consent dialog, which reports one of three choices to a PrivacyListener, and a
 * check that all given permissions are granted.
 */
package com.vr9.cv62.tvl.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class CommonUtil {

    /** The consent dialog; it can't be dismissed without a choice. */
    public static void showPrivacyDialog(Activity activity, PrivacyListener listener) {
        // Each button calls exactly one listener method, and the dialog closes after the click, so
        // the caller decides what screen comes next.
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setMessage("欢迎使用！我们将依据隐私政策收集必要的设备信息和录音，用于翻译服务与广告。请阅读并同意后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.onAgree())
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .setNeutralButton("仅浏览", (dialog, which) -> listener.onOnlyWatch())
                .show();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission not granted; with no arguments the loop never runs and the
        // answer is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
