/*
 * Base for the Robolectric tests: reset() clears the properties read by BFYConfig and
 * SpeechRecognizer, every EventBus subscriber, NotifyContentDataBean and Butter Knife's debounce
 * flag, then points translator.url at one local TranslationServer. The static helpers drive the
 * app by running main-looper time, starting the activities that intents name, clicking the latest
 * dialog and collecting the text on screen.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.TranslationServer;

/** Base of the tests: each starts with no config, speech input or subscriber left over. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    /**
     * Started once on first use and never stopped, so every later test in the JVM reuses it.
     */
    static HttpServer server;

    @Before
    public void reset() throws Exception {
        System.clearProperty("bfy.config");
        System.clearProperty("iat.input");
        // EventBus keeps its subscribers only in this private map; the keys are copied first
        // because unregister removes them from the map while the loop runs.
        Map<?, ?> subscribers = (Map<?, ?>) ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) EventBus.getDefault().unregister(subscriber);
        NotifyContentDataBean.setInstance(null);
        // Butter Knife clears this flag on a click and sets it again from a posted task, which a
        // finished test may never have run, so later clicks would be ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        startService();
    }

    static void startService() throws Exception {
        if (server == null) server = TranslationServer.start(0);
        // Set on every reset because a test may point translator.url at another address; port 0
        // let the system pick the free port that is read back here.
        System.setProperty("translator.url", "http://localhost:" + server.getAddress().getPort() + "/translate");
    }

    /**
     * BFYConfig rereads the named file on every call, so a new config() takes effect at once, even
     * in the middle of a test.
     */
    static void config(String json) throws Exception {
        File file = File.createTempFile("config", ".json");
        Files.writeString(file.toPath(), json);
        System.setProperty("bfy.config", file.getPath());
    }

    static void deviceId(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    static void idle(long millis) {
        // Rounds up to whole 100 ms steps: idle(250) runs 300 ms of looper time, and idle(0) runs
        // none.
        for (long t = 0; t < millis; t += 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 polls, 50 ms of real time apart, running the looper each time so results
        // posted from other threads arrive; a timeout returns quietly and leaves the caller's
        // assertion to fail.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Activity launcher() throws Exception {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    static Activity start(Intent intent) throws Exception {
        if (intent == null) return null;
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void clickDialog(int button) {
        dialog().getButton(button).performClick();
        idle(100);
    }

    static Activity next(Activity from) throws Exception {
        // Consumes the queued intent, so the next call sees the following one, or null, which
        // start passes through.
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity launchToMain() throws Exception {
        Activity splash = launcher();
        // A dialog shown at launch, if any, is accepted first; the 11 s of looper time let the
        // launch activity's delayed work run before the activity it started is taken.
        if (dialog() != null && dialog().isShowing()) clickDialog(AlertDialog.BUTTON_POSITIVE);
        idle(11000);
        return next(splash);
    }

    /**
     * Depth first, each visible TextView's text plus a newline; a view that is not VISIBLE hides
     * its whole subtree. A row with TextViews 你好 and hello gives "你好\nhello\n".
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
