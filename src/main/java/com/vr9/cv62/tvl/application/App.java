/*
 * Keeps app-wide state. On start it refills the daily recording quota, and it counts started
 * activities to tell foreground from background. It also offers setup of the database and speech
 * SDK and a device-id lookup, which callers run later.
 */
package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SPStaticUtils;
import com.iflytek.cloud.SpeechUtility;
import com.vr9.cv62.tvl.SplashAdActivity;
import com.vr9.cv62.tvl.util.AdConfigUtil;
import com.vr9.cv62.tvl.util.event.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Going to the background posts event 3; coming back posts event 2 and shows the splash ad when ads
 * are on.
 */
public class App extends Application {

    /** Free speech recordings given each day. */
    public static final int DAILY_AUDIO_TIMES = 3;

    /**
     * Set in onCreate and null before the Application is created.
     */
    private static App appInstance;

    public boolean splashShown;
    public boolean applyInitPermission;
    public boolean sdkReady;
    public static int pendingAdCount;
    public static boolean hasNewVersion;

    /**
     * Started minus stopped activities. 0 means no activity is visible.
     */
    private int startedActivities;
    /**
     * Becomes true only after a real trip to the background, so the first launch neither posts
     * event 2 nor opens the ad.
     */
    private boolean inBackground;

    public static App getAppInstance() {
        return appInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        grantDailyAudioTimes();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment tests the count before this start, so going from 0 to 1 after
                // a stay in the background counts as a return. Example: the last activity stops (1
                // to 0, background), then one starts (0 to 1) and the event fires.
                if (startedActivities++ == 0 && inBackground) {
                    inBackground = false;
                    EventBus.getDefault().post(new MessageEvent(2, null));
                    if (AdConfigUtil.isShowAd()) {
                        // Started from the activity now coming up, so the ad screen opens on top
                        // of it.
                        activity.startActivity(new Intent(activity, SplashAdActivity.class));
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The pre-decrement fires when the last started activity stops. When moving
                // between screens, the new activity starts before the old one stops, so the count
                // never reaches 0 then.
                if (--startedActivities == 0) {
                    inBackground = true;
                    EventBus.getDefault().post(new MessageEvent(3, null));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void grantDailyAudioTimes() {
        // Formatted with the device's default time zone, so the string changes once per calendar
        // day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Any stored day other than today, including none yet, resets audioTimes to
        // DAILY_AUDIO_TIMES, so the grant happens at most once a day.
        if (!today.equals(PreferenceUtil.getString("audioTimesDay", ""))) {
            PreferenceUtil.put("audioTimesDay", today);
            PreferenceUtil.put("audioTimes", DAILY_AUDIO_TIMES);
        }
    }

    public void initThirdPartySdks() {
        // Must run before LitePal rows such as TranslatorHistoryData are saved or read.
        LitePal.initialize(this);
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
    }

    /** The device id stands for the OAID. */
    public void requestOaid() {
        // sdkReady becomes true only when an id was found and stored.
        String oaid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (oaid != null) {
            SPStaticUtils.put("oaid_", oaid);
            sdkReady = true;
        }
    }
}
