/*
 * Robolectric tests of the launch path through SplashActivity. They cover the consent dialog and
 * its three answers, the phone-state permission, and the splash ad with its skip. They also cover
 * the device-id timeout and the reminders posted while the app is in the background. Launches use
 * TestSupport's launcher, dialog, clickDialog and next, and the remote config is given as JSON
 * through config.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SPStaticUtils;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SplashFlowTest extends TestSupport {

    @Test
    public void firstRunAgreeJumpsToMainOnceAndNextLaunchAsksNothing() throws Exception {
        // 1.0.10 is above the installed 1.0.0 when compared part by part, so hasNewVersion becomes
        // true.
        config("{\"newVersion\":\"1.0.10\"}");
        deviceId("device-1");
        Activity splash = launcher();
        assertTrue(App.hasNewVersion);
        assertTrue(dialog().isShowing());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        idle(1500);
        assertTrue(next(splash) instanceof MainActivity);
        // Exactly one start: no second MainActivity launch may follow.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // After consent the device id is stored under oaid_.
        assertEquals("device-1", SPStaticUtils.getString("oaid_", ""));
        assertTrue(PreferenceUtil.getBoolean("newUser", false));

        // Clearing the dialog record makes the next check see only dialogs from the second launch.
        ShadowDialog.reset();
        Activity again = launcher();
        assertNull(dialog());
        idle(1500);
        assertTrue(next(again) instanceof MainActivity);
    }

    @Test
    public void disagreeClosesAndOnlyWatchLeadsBackToConsent() throws Exception {
        // 1.0.0 equals the installed version, so no update is flagged.
        config("{\"newVersion\":\"1.0.0\"}");
        Activity splash = launcher();
        assertFalse(App.hasNewVersion);
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());

        splash = launcher();
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        Activity watch = next(splash);
        assertTrue(watch instanceof OnlyWatchActivity);
        watch.findViewById(R.id.tv_use_app).performClick();
        // The reset comes before the return, so the dialog found next belongs to the new splash.
        ShadowDialog.reset();
        Activity back = next(watch);
        assertTrue(back instanceof SplashActivity);
        assertTrue(dialog().isShowing());
    }

    @Test
    public void phonePermissionIsAskedAndOnlyAGrantIsStored() throws Exception {
        config("{\"isApplyInitPermission\":\"true\"}");
        deviceId("device-2");
        for (boolean grant : new boolean[]{false, true}) {
            // Clearing app_version makes each pass reach the consent dialog again.
            PreferenceUtil.put("app_version", "");
            Activity splash = launcher();
            clickDialog(AlertDialog.BUTTON_POSITIVE);
            String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
            if (grant) shadowOf(splash.getApplication()).grantPermissions(asked);
            int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            // Every result carries the same value, so each pass is either a full grant or a full
            // denial.
            splash.onRequestPermissionsResult(1315, asked, new int[]{result, result, result});
            // Only a grant stores PhoneState, and either way the launch goes on to MainActivity.
            assertEquals(grant, PreferenceUtil.getBoolean("PhoneState", false));
            idle(1500);
            assertTrue(next(splash) instanceof MainActivity);
        }
    }

    @Test
    public void splashAdShowsWhenAdsAreOnAndItsSkipJumpsOnce() throws Exception {
        config("{\"isShowAd\":\"true\",\"adJson\":\"{}\"}");
        deviceId("device-3");
        Activity splash = launcher();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        idle(600);
        ViewGroup container = splash.findViewById(R.id.splash_container);
        // The ad draws a 跳过 (skip) label into splash_container before any jump happens.
        assertTrue(texts(container).contains("跳过"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        TextView skip = (TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(1);
        skip.performClick();
        // Even after 11 s, the skip and any later timer must lead to only one start.
        idle(11000);
        assertTrue(next(splash) instanceof MainActivity);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutDeviceIdTheOaidTimesOutAfterEightSeconds() throws Exception {
        Activity splash = launcher();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        // At 7 s nothing has started. By 9.5 s the eight-second wait has ended with oaid_ stored
        // as error and the SDK marked ready.
        idle(7000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2500);
        assertEquals("error", SPStaticUtils.getString("oaid_", ""));
        assertTrue(App.getAppInstance().sdkReady);
        assertTrue(next(splash) instanceof MainActivity);
    }

    @Test
    public void backgroundPostsRemindersAndForegroundStopsThemAndShowsTheAd() throws Exception {
        config("{\"isShowAd\":\"true\",\"notifyLocalJson\":{\"list\":[{\"title\":\"每日一句翻译\",\"url\":\"daily\"}]}}");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(100);
        NotificationManager manager = controller.get().getSystemService(NotificationManager.class);
        controller.pause().stop();
        // The first reminder comes at 5 s: none after 4.9 s, one after 5.1 s, and a second after
        // 40 s more.
        idle(4900);
        assertEquals(0, shadowOf(manager).size());
        idle(200);
        assertEquals(1, shadowOf(manager).size());
        idle(40000);
        assertEquals(2, shadowOf(manager).size());
        // Returning to the foreground opens SplashAdActivity, because ads are on, and stops
        // reminders: another 60 s adds none.
        controller.start();
        assertEquals(SplashAdActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        idle(60000);
        assertEquals(2, shadowOf(manager).size());

        // The tap on the first notification is replayed by launching the splash with its saved
        // intent.
        Intent opened = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(SplashActivity.class, opened).setup();
        assertEquals("daily", PreferenceUtil.getString("notifyUrl", ""));
        // The stored title is cut to five characters, so 每日一句翻译 becomes 每日一句翻.
        assertEquals("每日一句翻", PreferenceUtil.getString("notifyTitle", ""));
    }

    @Test
    public void limitedUsersGetNoReminders() throws Exception {
        config("{\"isLimited\":\"true\",\"notifyLocalJson\":{\"list\":[{\"title\":\"t\",\"url\":\"u\"}]}}");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(100);
        controller.pause().stop();
        // 50 s is longer than a reminder interval, yet a limited user gets none.
        idle(50000);
        assertEquals(0, shadowOf(controller.get().getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void splashAdScreenShowsTheAdOnlyWhenTheSdkIsReady() throws Exception {
        // Without a ready SDK the ad screen finishes at once; with one, clicking the skip child
        // closes it.
        App.getAppInstance().sdkReady = false;
        assertTrue(Robolectric.buildActivity(SplashAdActivity.class).setup().get().isFinishing());
        App.getAppInstance().sdkReady = true;
        SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        ViewGroup container = ad.findViewById(R.id.splash_container);
        assertFalse(ad.isFinishing());
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(ad.isFinishing());
    }
}
