package com.iflytek.cloud;

import android.content.Context;

/** Stand-in for the iFlytek speech SDK's entry point: recognizers exist only after it is created. */
public class SpeechUtility {
    private static SpeechUtility utility;

    public static SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility();
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
