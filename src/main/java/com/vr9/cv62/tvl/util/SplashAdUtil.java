/*
 * Forwards a splash-ad request to the ad SDK.
 */
package com.vr9.cv62.tvl.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.bfy.adlibrary.BFYAdMethod;

public class SplashAdUtil {
    /** Shows the ad SDK's splash ad in the container; tenseCity asks for a restricted ad. */
    public static void showSplashAd(Activity activity, ViewGroup container, boolean tenseCity, SplashAdListener listener) {
        // The method reference sends the SDK's end-of-ad callback straight to skipNextPager.
        BFYAdMethod.showSplashAd(activity, container, tenseCity, listener::skipNextPager);
    }
}
