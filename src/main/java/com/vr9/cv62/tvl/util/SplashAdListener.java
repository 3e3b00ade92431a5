/*
 * Callback through which the splash ad hands control back to its screen.
 */
package com.vr9.cv62.tvl.util;

public interface SplashAdListener {
    /** The splash ad is over: skipped or closed. */
    void skipNextPager();
}
