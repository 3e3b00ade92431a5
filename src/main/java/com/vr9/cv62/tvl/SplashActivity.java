/*
 * Runs the launch screen: it waits for both an ad-config request and the BFYMethod.getTenseCity
 * callback, then shows a privacy dialog when the stored app version differs from the current one,
 * starts the third-party SDKs and optionally asks for storage and phone-state permissions. It then
 * waits up to 8 seconds for App.sdkReady and initialises ads. After that it either shows a splash
 * ad for up to 10 seconds or waits 1 second, then opens MainActivity or OnlyWatchActivity. The
 * flags initStarted and hasJumped make initApp and jumpToNextPage do their work at most once,
 * however many callbacks reach them. A self-reposting runnable sends notifications on a timer that
 * event-bus codes 2 and 3 stop or restart.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;
import com.vr9.cv62.tvl.util.AdConfigUtil;
import com.vr9.cv62.tvl.util.CommonUtil;
import com.vr9.cv62.tvl.util.NotifyUtil;
import com.vr9.cv62.tvl.util.PrivacyListener;
import com.vr9.cv62.tvl.util.SplashAdListener;
import com.vr9.cv62.tvl.util.SplashAdUtil;
import com.vr9.cv62.tvl.util.event.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    ViewGroup container;

    /**
     * Polling timers: oaidTimer watches App.sdkReady and adTimer watches ad SDK initialisation.
     * Each is set to null once it has acted, so a tick that still arrives cannot repeat the
     * action.
     */
    private CountDownTimer oaidTimer, adTimer;
    /**
     * Set on the first jumpToNextPage call; later calls from the ad listener, the ad timer or the
     * delayed handler return early.
     */
    private boolean hasJumped;
    /**
     * resultReady turns true once AdConfigUtil answers, and cityReady once getTenseCity answers
     * while the config is still pending. Whichever callback arrives second calls initApp.
     */
    private boolean resultReady;
    private boolean cityReady;
    /**
     * Keeps the privacy dialog and SDK start to a single run even when both callbacks call
     * initApp.
     */
    private boolean initStarted;

    /**
     * Requested with code 1315, and only when the remote flag isApplyInitPermission is "true".
     */
    private final String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };


    private Handler handler = new Handler();
    /**
     * Sends a notification and reposts itself every 40 seconds (1000 * 40 ms). It runs until
     * removed by an event with code 2 or 3 or by onDestroy.
     */
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotifyUtil.sendNotify(SplashActivity.this);
            handler.postDelayed(notifyRunnable, 1000 * 40);
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        handleLocalNotify();
        // splashShown is set when the user took the watch-only option. The flag is cleared here,
        // and startup skips both remote requests and goes straight to initApp.
        if (App.getAppInstance().splashShown) {
            App.getAppInstance().splashShown = false;
            initApp();
        } else {
            // The two requests answer independently, and each callback checks the other's flag, so
            // initApp starts only after both have replied.
            AdConfigUtil.requestConfig(new AdConfigUtil.OnResultListener() {
                @Override
                public void onResult(boolean ready) {
                    resultReady = true;
                    if (cityReady) {
                        SplashActivity.this.runOnUiThread(() -> initApp());
                    }
                }
            });
            BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "huawei", new BFYMethodListener.ITenseCityCallback() {
                @Override
                public void onShowResult(boolean shouldShowAd, boolean isNewUser, String oaid, String host) {
                    if (resultReady) {
                        SplashActivity.this.runOnUiThread(() -> initApp());
                    } else {
                        cityReady = true;
                    }
                }
            });
            // The notification event listener is registered only on this path, not when the
            // splashShown path is taken.
            registerEventListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops the 40-second repost loop from outliving the activity.
        if (handler != null)
            handler.removeCallbacks(notifyRunnable);
    }

    /**
     * Left empty so Back cannot leave the splash screen during startup.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Returns without action when the bound container is null or no permissions were reported,
        // as happens when the request is interrupted.
        if (container == null) {
            return;
        }
        if (permissions.length == 0) {
            return;
        }
        // 1315 is the code used by requestPhonePermission. The main flow continues whether or not
        // anything was granted; PhoneState records only whether READ_PHONE_STATE was.
        if (requestCode == 1315) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            }
            startMainFlow();
        }
    }

    /**
     * Parses the notifyLocalJson config value only when it is non-empty and NotifyContentDataBean
     * has no instance yet, so an existing instance is not rebuilt.
     */
    private void cacheNotifyJson() {
        String localNotifyJson = BFYConfig.getOtherParamsForKey("notifyLocalJson", "");
        if (!localNotifyJson.equals("") && NotifyContentDataBean.getInstance() == null) {
            NotifyUtil.parseNotifyJson(localNotifyJson);
        }
    }

    private static final String FIRST_INTO = "firstInto";

    private static final String FIRST_IN_DAY = "firstDay";

    private static final String NEW_USER = "newUser";

    private static final String APP_VERSION = "app_version";

    /**
     * A user counts as new for the whole local calendar day of the first launch.
     */
    private void recordNewUser() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // FIRST_INTO defaults to true, so only the first call stores the date. Example: the first
        // launch stores day D; later launches on day D set NEW_USER true, and any launch on a
        // later day sets it false.
        if (PreferenceUtil.getBoolean(FIRST_INTO, true)) {
            PreferenceUtil.put(FIRST_INTO, false);
            PreferenceUtil.put(FIRST_IN_DAY, simpleDateFormat.format(new Date()));
        }
        if (simpleDateFormat.format(new Date()).equals(PreferenceUtil.getString(FIRST_IN_DAY, ""))) {
            PreferenceUtil.put(NEW_USER, true);
        } else {
            PreferenceUtil.put(NEW_USER, false);
        }
    }

    /**
     * Shows the privacy dialog when the stored APP_VERSION is empty or differs from the version name.
     * Otherwise the SDKs start right away.
     */
    private void initApp() {
        // Both remote callbacks can reach this method, so initStarted limits the rest to a single
        // run.
        if (container == null || initStarted) {
            return;
        }
        initStarted = true;
        // Only the exact string "true" enables the permission request; a missing value gives ""
        // and false.
        App.getAppInstance().applyInitPermission = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        cacheNotifyJson();
        String cachedAppVersion = PreferenceUtil.getString(APP_VERSION, "");
        // An empty cached version means the dialog was never accepted. A different one means the
        // version name has changed since, so the dialog shows again.
        if (TextUtils.isEmpty(cachedAppVersion) || !cachedAppVersion.equals(AppUtils.getAppVersionName())) {
            CommonUtil.showPrivacyDialog(this, new PrivacyListener() {
                @Override
                public void onAgree() {
                    App.getAppInstance().initThirdPartySdks();
                    // Storing the version here makes later launches of the same version skip the
                    // dialog and start the SDKs at once.
                    PreferenceUtil.put(APP_VERSION, AppUtils.getAppVersionName());
                    if (!App.getAppInstance().applyInitPermission) {
                        // PhoneState is read in initAds and passed to BFYMethod.setPhoneState.
                        PreferenceUtil.put("PhoneState", false);
                        startMainFlow();
                    } else {
                        requestPhonePermission();
                    }
                }

                @Override
                public void onDisagree() {
                    finish();
                }

                @Override
                public void onOnlyWatch() {
                    // Marks the watch-only choice, so jumpToNextPage opens OnlyWatchActivity and
                    // the next SplashActivity start goes straight to initApp.
                    App.getAppInstance().splashShown = true;
                    jumpToNextPage();
                }
            });
        } else {
            App.getAppInstance().initThirdPartySdks();
            startMainFlow();
        }
    }

    private void requestPhonePermission() {
        // When all three permissions are already held, no system dialog appears and the flow
        // starts at once with PhoneState true.
        if (!CommonUtil.hasPermissions(this, requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, 1315);
        } else {
            PreferenceUtil.put("PhoneState", true);
            startMainFlow();
        }
    }

    private void startMainFlow() {
        recordNewUser();
        App.getAppInstance().requestOaid();
        if (App.getAppInstance().sdkReady) {
            initAds();
        } else {
            // oaid初始化SDK运行8秒超时
            oaidTimer = new CountDownTimer(8000, 500) {
                public void onTick(long millisUntilFinished) {
                    if (App.getAppInstance().sdkReady) {
                        if (oaidTimer != null) {
                            initAds();
                            oaidTimer.cancel();
                        }
                        oaidTimer = null;
                    }
                }

                public void onFinish() {
                    // On timeout the oaid is stored as "error" and sdkReady is forced true, so
                    // initAds still runs and SplashAdActivity will not finish at once.
                    SPStaticUtils.put("oaid_", "error");
                    App.getAppInstance().sdkReady = true;
                    initAds();
                }
            }.start();
        }
    }

    private void initAds() {
        Log.e("SplashActivity", "oaid=" + SPStaticUtils.getString("oaid_", ""));
        // Posts an event with code 1 on the event bus before the SDK calls.
        postEventBus(1, null);
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        BFYMethod.report(this, "");
        BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android",
                false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
        if (AdConfigUtil.isShowAd()) {
            // Ticks every 500 ms for 10 s. A tick shows the splash ad only after ad init has been
            // attempted and isTTInit reports success, then cancels the timer so onFinish will not
            // also jump. If that never happens, onFinish opens the next page.
            adTimer = new CountDownTimer(10 * 1000, 500) { //尝试加载广告10 秒后跳转
                public void onTick(long millisUntilFinished) {
                    if (!BFYAdMethod.isNotInitAd()) { //已经尝试过初始化广告
                        if (BFYAdMethod.isTTInit()) { // 穿山甲 SDK 初始化成功，加载开屏
                            if (adTimer != null) {
                                // The splash ad's tenseCity flag is true when AdConfigUtil reports
                                // a limit or the config's tense-city value is set.
                                boolean tenseCity = AdConfigUtil.isLimited() || BFYConfig.getTenseCity();
                                SplashActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SplashAdUtil.showSplashAd(SplashActivity.this, container, tenseCity, new SplashAdListener() {
                                            @Override
                                            public void skipNextPager() {
                                                jumpToNextPage();
                                            }
                                        });
                                    }
                                });
                                adTimer.cancel();
                            }
                            // Nulling adTimer stops any later tick from showing a second ad.
                            adTimer = null;
                        }
                    }
                }

                public void onFinish() {
                    jumpToNextPage();
                }
            }.start();
        } else {
            // Without ads the splash still stays for 1 second before moving on.
            new Handler().postDelayed(this::jumpToNextPage, 1000);
        }

    }

    private void jumpToNextPage() {
        // The ad listener, ad timer, delayed handler and watch-only choice can all reach this
        // method; only the first call starts an activity and finishes.
        if (hasJumped) {
            return;
        }
        hasJumped = true;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(App.getAppInstance().splashShown ? new Intent(SplashActivity.this, OnlyWatchActivity.class) : intent);
        finish();
    }

    private void registerEventListener() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent messageEvent) {
                // Code 2 stops the notification loop. Code 3 restarts it with a first delay of 5 s
                // unless AdConfigUtil reports a limit; after that it repeats every 40 s.
                if (messageEvent.getCode() == 2) {
                    if (handler != null)
                        handler.removeCallbacks(notifyRunnable);
                } else if (messageEvent.getCode() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!AdConfigUtil.isLimited()) {
                            handler.postDelayed(notifyRunnable, 1000 * 5);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only intents with a "url" extra are handled. The title is kept to its first 5 characters.
     */
    private void handleLocalNotify() {
        if (getIntent() == null) {
            return;
        }
        String url = getIntent().getStringExtra("url");
        if (url == null)
            return;
        Log.e("hhc", "本地通知进入");
        // Launches from a local notification set App.pendingAdCount to 1 and store the url under
        // notifyUrl.
        App.pendingAdCount = 1;
        PreferenceUtil.put("notifyUrl", getIntent().getStringExtra("url"));
        // Example: a title of "Translate now" (13 characters) is stored as "Trans"; titles of up
        // to 5 characters are stored unchanged.
        if (getIntent().getStringExtra("title") != null) {
            String localNotifyTitle = getIntent().getStringExtra("title");
            PreferenceUtil.put("notifyTitle",
                    (localNotifyTitle != null && localNotifyTitle.length() > 4) ? localNotifyTitle.substring(0, 5) :
                            localNotifyTitle);
        }
    }
}
