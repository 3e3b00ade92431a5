package com.bafenyi.zh.bafenyilib;

/** Stand-in for the bafenyi library's callback types. */
public class BFYMethodListener {
    public interface ITenseCityCallback {
        void onShowResult(boolean shouldShowAd, boolean isNewUser, String oaid, String host);
    }

    public interface IRequestConfigCallback {
        void onResult(boolean ready);
    }
}
