/*
 * Robolectric tests of MainActivity. Switching bottom tabs must put the matching fragment into
 * fl_container, and home's buttons must start their screens and ask for recording. The home
 * privacy tag and update badge must follow the stored state, and the template tabs must show their
 * date, banner and toasts. A left-edge swipe must close ordinary screens but not the splash.
 * Helpers such as idle, config, deviceId, launchToMain and texts come from TestSupport.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bafenyi.settings.ui.SettingActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.copy.tab3fragment.*;
import com.vr9.cv62.tvl.fragment.*;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainTabsTest extends TestSupport {

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Clicks a tab, lets 100 ms of scheduled work run, then returns the fragment now in
     * fl_container.
     */
    Object tab(int id) {
        main.findViewById(id).performClick();
        idle(100);
        return main.getFragmentManager().findFragmentById(R.id.fl_container);
    }

    /**
     * Returns the class of the next activity that the given activity started.
     * getNextStartedActivity removes that intent from the queue, so later calls only see later
     * starts.
     */
    String clickFor(View view, Activity activity) {
        view.performClick();
        idle(600);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launchEndsOnMainWithEachTabShowingItsFragment() throws Exception {
        // The device id is set so that launching does not wait for the eight-second id timeout
        // shown in SplashFlowTest.
        deviceId("device-4");
        main = (MainActivity) launchToMain();
        assertTrue(texts(main.getWindow().getDecorView()).contains("文字翻译"));
        assertTrue(tab(R.id.tv_tab_c7) instanceof FragmentC7);
        assertTrue(tab(R.id.tv_tab_c8) instanceof FragmentC8);
        assertTrue(tab(R.id.tv_tab_c9) instanceof FragmentC9);
        assertTrue(tab(R.id.tv_tab_setting) instanceof SettingFragment);
        // Home is checked last, so it must come back after being left, not only appear as the
        // default.
        assertTrue(tab(R.id.tv_tab_home) instanceof HomeFragment);
    }

    @Test
    public void homeOpensItsScreensAndAsksForRecording() {
        HomeFragment home = (HomeFragment) tab(R.id.tv_tab_home);
        assertEquals(TextTranslatorActivity.class.getName(), clickFor(home.ll_text_translator, main));
        assertEquals(DailyLanguageActivity.class.getName(), clickFor(home.ll_daily_language, main));
        assertEquals(OnlyWatchActivity.class.getName(), clickFor(home.iv_only_watch, main));
        assertEquals(SettingActivity.class.getName(), clickFor(home.iv_setting, main));

        home.ll_start_translator.performClick();
        // The record button must request with code 0x409, the same code the denial below is fed
        // back with.
        assertEquals(0x409, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(0x409, home.permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请到设置-应用-权限管理中开启录音权限", ShadowToast.getTextOfLatestToast());
        idle(600);
        // This turns the text-display switch off, which later shows as showText=false.
        home.iv_text_show_switch.performClick();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        idle(600);
        home.iv_start_translator.performClick();
        // The default of true makes a missing extra fail the check, so this proves the switch set
        // false.
        assertFalse(shadowOf(main).getNextStartedActivity().getBooleanExtra("showText", true));
    }

    @Test
    public void privacyTagUntilThePolicyIsOpenedAndUpdateBadge() throws Exception {
        // The config is set before MainActivity is rebuilt, so home reads this policy value.
        config("{\"PrivacyPolicy\":\"v2\"}");
        App.hasNewVersion = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) tab(R.id.tv_tab_home);
        assertEquals(View.VISIBLE, home.viewTag.getVisibility());
        SettingFragment setting = (SettingFragment) tab(R.id.tv_tab_setting);
        assertTrue(texts(setting.settingView).contains("随身翻译 V1.0.0"));
        // The settings entry at child index 2 opens the policy; after it, home hides the tag.
        setting.settingView.getChildAt(2).performClick();
        home = (HomeFragment) tab(R.id.tv_tab_home);
        assertEquals(View.GONE, home.viewTag.getVisibility());
        App.hasNewVersion = true;
        // Leaving home and coming back makes it read App.hasNewVersion again after the change.
        tab(R.id.tv_tab_c8);
        home = (HomeFragment) tab(R.id.tv_tab_home);
        assertEquals(View.VISIBLE, home.iv_new_update.getVisibility());
        // With the badge shown, the tag becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, home.viewTag.getVisibility());
    }

    @Test
    public void templateTabsShowDateTurnTheBannerAndToast() {
        FragmentC7 c7 = (FragmentC7) tab(R.id.tv_tab_c7);
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), c7.tv_date.getText().toString());
        assertEquals("主标题1", c7.tv_title.getText().toString());
        // Three seconds of idle time turn the banner to its second page.
        idle(3000);
        assertEquals("主标题2 副标题2", c7.tv_title.getText() + " " + c7.tv_content.getText());
        c7.banner.getChildAt(0).performClick();
        assertEquals("点击banner1", ShadowToast.getTextOfLatestToast());
        FragmentC8 c8 = (FragmentC8) tab(R.id.tv_tab_c8);
        c8.cl_function_three.performClick();
        assertEquals("点击功能3", ShadowToast.getTextOfLatestToast());
        idle(600);
        FragmentC9 c9 = (FragmentC9) tab(R.id.tv_tab_c9);
        c9.cl_function_two.performClick();
        assertEquals("点击功能2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipeFromTheLeftEdgeClosesAScreenButNotTheSplash() {
        // No launch flow runs here, so the SDKs are initialised directly.
        App.getAppInstance().initThirdPartySdks();
        for (Class<? extends Activity> type : new Class[]{TextTranslatorActivity.class, SplashActivity.class}) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            long now = SystemClock.uptimeMillis();
            // Down at x=5, a move to 100 and up at 250, all at y=300: a rightward drag that starts
            // at the left edge.
            for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 250}}) {
                content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], step[1], 300, 0));
            }
            // Only TextTranslatorActivity may finish; SplashActivity must ignore the swipe.
            assertEquals(type == TextTranslatorActivity.class, activity.isFinishing());
        }
    }
}
