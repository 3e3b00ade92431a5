package com.bafenyi.settings.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the bafenyi settings screen: a page that shows a SettingsView. */
public class SettingActivity extends Activity {

    public static void startActivity(Activity activity, String appId, int iconRes, int colorRes,
                                     String keepAliveText, String extra) {
        activity.startActivity(new Intent(activity, SettingActivity.class).putExtra("appId", appId)
                .putExtra("iconRes", iconRes).putExtra("colorRes", colorRes)
                .putExtra("keepAliveText", keepAliveText).putExtra("extra", extra));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        SettingsView settingsView = new SettingsView(this, null);
        settingsView.a(intent.getStringExtra("appId"), intent.getIntExtra("iconRes", 0),
                intent.getIntExtra("colorRes", 0), intent.getStringExtra("keepAliveText"),
                intent.getStringExtra("extra"));
        setContentView(settingsView);
    }
}
