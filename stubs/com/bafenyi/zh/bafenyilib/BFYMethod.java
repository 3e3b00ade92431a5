package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

/**
 * Stand-in for the bafenyi server calls. There is no server: the configuration is BFYConfig's file,
 * and the answers arrive on the main thread as the real callbacks would.
 */
public class BFYMethod {
    private static boolean phoneState;

    /** Loads the remote configuration; ready tells whether the file gave any parameter. */
    public static void getRequestConfig(BFYMethodListener.IRequestConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(BFYConfig.params().length() > 0));
    }

    public static void getTenseCity(String appId, String appSecret, String channel,
                                    BFYMethodListener.ITenseCityCallback callback) {
        boolean tenseCity = BFYConfig.getTenseCity();
        new Handler(Looper.getMainLooper()).post(() -> callback.onShowResult(!tenseCity, false, null, null));
    }

    public static void setPhoneState(boolean granted) {
        phoneState = granted;
    }

    /** Reports a launch; with no server it is written to the log. */
    public static void report(Activity activity, String extra) {
        Log.i("BFYMethod", "report " + activity.getClass().getSimpleName() + " phoneState=" + phoneState + " " + extra);
    }
}
