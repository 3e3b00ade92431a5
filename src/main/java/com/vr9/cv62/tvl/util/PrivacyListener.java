/*
 * Receives the consent dialog's choice: agree, disagree or browse only.
 */
package com.vr9.cv62.tvl.util;

public interface PrivacyListener {
    void onAgree();

    void onDisagree();

    void onOnlyWatch();
}
