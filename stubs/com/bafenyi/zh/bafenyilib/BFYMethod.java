package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

/** Stand-in for the bafenyi server calls: answers from BFYConfig's file, on the main thread. */
public class BFYMethod {
    private static boolean phoneState;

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

    public static void report(Activity activity, String extra) {
        Log.i("BFYMethod", "report " + activity.getClass().getSimpleName() + " phoneState=" + phoneState + " " + extra);
    }
}
