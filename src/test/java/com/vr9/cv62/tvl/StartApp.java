/*
 * Runnable entry point: it starts TestSupport's service, drives the full launch to the main screen
 * and prints the activity reached with its texts.
 */
package com.vr9.cv62.tvl;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches the app from its launcher activity with the config file
 * named by -Dbfy.config (stubs/config.json by default), agrees to the privacy dialog and prints the
 * screen reached with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.startService();
        // An explicit -Dbfy.config wins; the default is set only when none is given.
        if (System.getProperty("bfy.config") == null) System.setProperty("bfy.config", "stubs/config.json");
        // A fixed device id keeps the launch from waiting for the id timeout.
        TestSupport.deviceId("start-device");
        Activity screen = TestSupport.launchToMain();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.print(TestSupport.texts(screen.getWindow().getDecorView()));
    }
}
