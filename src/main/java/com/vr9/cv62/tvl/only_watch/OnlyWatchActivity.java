/*
 * Shows a layout whose tv_use_app button restarts SplashActivity in a fresh task and finishes this
 * screen.
 */
package com.vr9.cv62.tvl.only_watch;

import android.content.Intent;
import android.os.Bundle;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.base.BaseActivity;

/** Browse-only page for users who have not consented; its button goes back to the splash. */
public class OnlyWatchActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_only_watch;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.iv_screen));
        findViewById(R.id.tv_use_app).setOnClickListener(v -> backToSplash());
    }

    private void backToSplash() {
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so the splash starts
        // alone and back cannot return to this page.
        startActivity(new Intent(this, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
