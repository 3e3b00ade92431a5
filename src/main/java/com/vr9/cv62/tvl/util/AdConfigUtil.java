/*
 * Wraps BFYConfig's remote parameters. requestConfig fetches them and records whether the remote
 * newVersion is above the installed version name. The two getters then read string flags from
 * whatever was last fetched.
 */
package com.vr9.cv62.tvl.util;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.blankj.utilcode.util.AppUtils;
import com.vr9.cv62.tvl.application.App;

/** Reads the remote config: "isShowAd", "isLimited" and "newVersion". */
public class AdConfigUtil {

    public interface OnResultListener {
        void onResult(boolean ready);
    }

    /** Loads the config, sets App.hasNewVersion from it, then answers. */
    public static void requestConfig(OnResultListener listener) {
        BFYMethod.getRequestConfig(ready -> {
            // The flag is set before the listener runs, so the callback can already read
            // App.hasNewVersion.
            App.hasNewVersion = isNewerVersion(BFYConfig.getOtherParamsForKey("newVersion", ""), AppUtils.getAppVersionName());
            listener.onResult(ready);
        });
    }

    public static boolean isShowAd() {
        // Only the exact lowercase string "true" turns ads on; any other value, including the
        // default, means off.
        return BFYConfig.getOtherParamsForKey("isShowAd", "").equals("true");
    }

    /** A limited user gets restricted ads and no reminder notifications. */
    public static boolean isLimited() {
        return BFYConfig.getOtherParamsForKey("isLimited", "").equals("true");
    }

    /** Compares dotted version names part by part as numbers: "1.10.0" is newer than "1.9". */
    public static boolean isNewerVersion(String remote, String installed) {
        String[] r = remote.split("\\.");
        String[] l = installed.split("\\.");
        // Missing trailing parts count as 0, so "1.0" equals "1.0.0". For example, with "1.0.10"
        // against "1.0.9", the third part gives 10 - 9 = 1 > 0, so the remote is newer.
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int difference = number(r, i) - number(l, i);
            if (difference != 0) return difference > 0;
        }
        return false;
    }

    private static int number(String[] parts, int index) {
        try {
            // A part that is not a number also counts as 0: "1.0-beta" splits into "1" and
            // "0-beta", and the second gives 0.
            return index < parts.length ? Integer.parseInt(parts[index].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
