package com.bafenyi.settings.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

/**
 * Stand-in for the bafenyi settings view: the app icon on the given colour, the app name and
 * version, and the privacy-policy row. Opening that row stores the configuration's current
 * "PrivacyPolicy" value as read.
 */
public class SettingsView extends LinearLayout {

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void a(String appId, int iconRes, int colorRes, String keepAliveText, String extra) {
        removeAllViews();
        Context context = getContext();
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        icon.setBackgroundResource(colorRes);
        icon.setPadding(24, 24, 24, 24);
        addView(icon);
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        addView(row(context.getApplicationInfo().loadLabel(context.getPackageManager()) + " V" + version));
        TextView privacy = row("隐私政策");
        privacy.setOnClickListener(v -> PreferenceUtil.put("PrivacyPolicy",
                BFYConfig.getOtherParamsForKey("PrivacyPolicy", "")));
        addView(privacy);
    }

    private TextView row(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(18);
        row.setPadding(32, 32, 32, 32);
        return row;
    }
}
