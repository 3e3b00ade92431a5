package com.bfy.adlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK: no ad network. The SDK counts as started once initAd has had an ad
 * configuration, and its splash ad is a plain placeholder with a skip button that closes by itself
 * after 5 s.
 */
public class BFYAdMethod {
    private static boolean initCalled;
    private static boolean sdkStarted;

    public static void initAd(Activity activity, String appKey, boolean debug, String adJson, boolean isVip) {
        initCalled = true;
        sdkStarted = adJson != null && !adJson.isEmpty();
    }

    public static boolean isNotInitAd() {
        return !initCalled;
    }

    public static boolean isTTInit() {
        return sdkStarted;
    }

    public static void showSplashAd(Activity activity, ViewGroup container, boolean tenseCity, Runnable onSkip) {
        FrameLayout ad = new FrameLayout(activity);
        ad.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        TextView label = new TextView(activity);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        ad.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView skip = new TextView(activity);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setPadding(32, 16, 32, 16);
        skip.setOnClickListener(v -> {
            if (ad.getParent() == null) return;
            container.removeView(ad);
            onSkip.run();
        });
        ad.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        ad.postDelayed(skip::performClick, 5000);
    }
}
