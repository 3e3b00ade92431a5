/*
 * Home screen that routes taps to the text translator, daily-language, only-watch and settings
 * screens. It starts speech translation only after the record-audio permission is granted, and
 * forwards a show-text flag, flipped by a toggle icon, to the speech screen. A badge area shows
 * either a pending update, read from App.hasNewVersion, or whether the stored PrivacyPolicy value
 * differs from the remote config value. Views and clicks are bound by id, with onViewClicked as
 * the single click entry point.
 */
package com.vr9.cv62.tvl.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.settings.ui.SettingActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.DailyLanguageActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SpeakTranslatorActivity;
import com.vr9.cv62.tvl.TextTranslatorActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;

import app.support.core.common.SettingsConfig;
import app.support.core.common.util.PermissionUtil;
import app.support.core.common.util.ToastUtil;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.iv_setting)
    public ImageView iv_setting;
    @BindView(R.id.ll_text_translator)
    public LinearLayout ll_text_translator;
    @BindView(R.id.iv_start_translator)
    public ImageView iv_start_translator;
    @BindView(R.id.iv_text_show_switch)
    public ImageView iv_text_show_switch;
    @BindView(R.id.ll_start_translator)
    public LinearLayout ll_start_translator;
    @BindView(R.id.ll_daily_language)
    public LinearLayout ll_daily_language;
    @BindView(R.id.iv_only_watch)
    public ImageView iv_only_watch;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        addScaleTouch(iv_setting);
        addScaleTouch(iv_only_watch);
        addSlightScaleTouch(ll_text_translator);
        addSlightScaleTouch(iv_start_translator);
        addSlightScaleTouch(ll_start_translator);
        addSlightScaleTouch(ll_daily_language);

        // Checked only when the view is created. Once the badge is shown, onResume leaves viewTag
        // alone because it skips its own update while hasNewVersion is true.
        if (App.hasNewVersion) {
            showUpdateBadge();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides viewTag when the locally stored PrivacyPolicy string equals the remote config
        // value and shows it otherwise. Because this runs in onResume, the comparison is redone
        // each time the fragment resumes.
        if (!App.hasNewVersion) {
            viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Starts true and is toggled only by iv_text_show_switch. It is read when the permission
     * result arrives, not when the start button was tapped.
     */
    public boolean showText = true;

    @OnClick({R.id.iv_setting, R.id.ll_text_translator, R.id.iv_start_translator, R.id.iv_text_show_switch, R.id.ll_start_translator, R.id.ll_daily_language,R.id.iv_only_watch})
    public void onViewClicked(View view) {
        //除开显示文字按钮外，其余都需要防止快速点击
        if (view.getId() != R.id.iv_text_show_switch && isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.ll_daily_language:
                startActivity(new Intent(requireContext(), DailyLanguageActivity.class));
                break;

            case R.id.ll_text_translator:
                // 开始文字翻译
                startActivity(new Intent(requireContext(), TextTranslatorActivity.class));
                break;

            case R.id.iv_start_translator:
                //将是否显示文字 传入
            case R.id.ll_start_translator:
                // Reached from either start-translator view, because the iv_start_translator case
                // has no break and falls through.
                requestRecordAudio();
                break;

            case R.id.iv_text_show_switch:
                showText = !showText;
                // The icon follows the new value, showing the on image when text will be shown.
                iv_text_show_switch.setImageResource(showText ? R.mipmap.icon_text_show_on : R.mipmap.icon_text_show_off);
                break;

            case R.id.iv_setting:
                //打开设置页面
                SettingActivity.startActivity(requireActivity(), "YOUR_APP_ID"
                        , R.mipmap.ic_launcher_round, R.color.color_f6f6f6_100, "", SettingsConfig.extra);
                break;

            case R.id.iv_only_watch:
                startActivity(new Intent(requireContext(), OnlyWatchActivity.class));
                break;
        }
    }

    /**
     * 显示有更新新版本
     */
    public final void showUpdateBadge() {
        // INVISIBLE rather than GONE keeps viewTag's space in the layout while the update icon is
        // shown.
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    //----权限请求-------------------------------------------------------------------------

    public String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Asks for RECORD_AUDIO through PermissionUtil with an explanation text, and the result
     * arrives in the listener. On success it opens SpeakTranslatorActivity with the current
     * showText as the showText extra; on failure it shows a toast pointing to the system
     * permission settings.
     */
    public final void requestRecordAudio() {
        PermissionUtil.requestPermission(requireContext(), "audio",
                0x409, "录音权限:用于录制音频实现转文字功能来实时翻译", permissions, new PermissionUtil.OnPermissionResultListener() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            Intent intent = new Intent(requireContext(), SpeakTranslatorActivity.class);
                            intent.putExtra("showText", showText);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启录音权限");
                        }
                    }
                });
    }
}
