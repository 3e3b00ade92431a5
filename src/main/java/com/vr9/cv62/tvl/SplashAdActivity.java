/*
 * Shows a splash ad in its own screen with the tenseCity flag fixed to true. It finishes when the
 * ad listener reports a skip, or at once if App.sdkReady is still false.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.util.SplashAdListener;
import com.vr9.cv62.tvl.util.SplashAdUtil;

public class SplashAdActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout container;


    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (!App.getAppInstance().sdkReady) {
            finish();
            return;
        }
        showSplashAd();
    }

    private void showSplashAd() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SplashAdUtil.showSplashAd(SplashAdActivity.this, container, true, new SplashAdListener() {
                    @Override
                    public void skipNextPager() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Empty so Back cannot dismiss the ad screen.
     */
    @Override
    public void onBackPressed() {
    }

}
