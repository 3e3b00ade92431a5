/*
 * Records spoken Chinese with a SpeechRecognizer and shows the running transcript next to a
 * per-second timer. When the user stops, it translates the text from "cn" to "en" on a background
 * thread and plays audio of the result through AudioPlayer. Taps on iv_start go through
 * toggleRecording. When idle, it spends one unit of quota and calls startRecording, which resets
 * the shared text state and starts the timer. When listening, it calls stopAndTranslate. While
 * listening is true, the listener restarts recognition after each end of speech or error, so one
 * session spans many recognizer rounds whose text is joined by appendRecognizedText.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.TranslatorData;

import lib.view.shared.common.SizeUtil;
import lib.app.shared.common.util.AppUtil;
import lib.app.shared.common.util.RecognitionParser;
import lib.app.shared.common.util.AudioPlayer;
import lib.app.shared.common.util.Translator;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说话翻译
 */
@SuppressLint("NonConstantResourceId")
public class SpeakTranslatorActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.iv_start)
    public ImageView iv_start;
    @BindView(R.id.cl_text)
    public ConstraintLayout cl_text;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_audio_text)
    public TextView tv_audio_text;
    @BindView(R.id.ll_mid)
    public LinearLayout ll_mid;

    /**
     * Time of the last back press that showed the exit hint; a second press within 2000 ms closes
     * the screen.
     */
    public long lastBackPressTime = 0;
    /**
     * Read from the "showText" intent extra; decides whether cl_text is shown and resized.
     */
    public boolean showText;

    /**
     * Seconds shown by tv_time; startRecording resets it to 0.
     */
    public int elapsedSeconds;
    /**
     * True from startRecording until stopAndTranslate; while false, the listener ignores results
     * and does not restart recognition.
     */
    public boolean listening;
    /**
     * Full transcript: finishedText plus every current segment, ending in "。". stopAndTranslate
     * treats an empty value as nothing recognized.
     */
    public String resultText = "";
    /**
     * Text of the rounds that already delivered their last result; the segments of the current
     * round are appended after it.
     */
    public String finishedText = "";
    public SpeechRecognizer recognizer;
    public AudioPlayer player;
    /**
     * Partial results of the current round, keyed by their "sn" value. LinkedHashMap keeps
     * first-insertion order, so a repeated sn replaces its text in place without moving it.
     */
    public HashMap<String, String> resultSegments = new LinkedHashMap<>();

    public final Handler handler = new Handler();
    /**
     * Shows the time before incrementing, so the first tick displays 00:00:00; it reposts itself
     * every 1000 ms until removed.
     */
    public final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            tv_time.setText(getTimeText());
            elapsedSeconds++;
            handler.postDelayed(timerRunnable, 1000);
        }
    };


    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(iv_start);
        Intent intent = getIntent();
        if (intent != null) {
            showText = intent.getBooleanExtra("showText", false);
        }
        cl_text.setVisibility(showText ? View.VISIBLE : View.GONE);
        if (showText) {
            adjustTextHeight();
        }
        // Created with an empty init listener; startRecording creates it again if this field is
        // null.
        recognizer = SpeechRecognizer.createRecognizer(this, code -> {

        });
        // Playback starts as soon as the media is prepared, so a call to play() is enough to hear
        // the result.
        player = new AudioPlayer(null, null, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (player != null) {
                    player.start();
                }
            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.activity_speak_translator;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the timer stops it from writing to tv_time after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
        if (recognizer != null) {
            recognizer.destroy();
        }
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 0 ms and 1500 ms exit. Presses at 0 ms and 2500 ms only show the
            // hint again and restart the 2000 ms window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出当前页面", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                if (player != null) {
                    player.stop();
                }
                finish();
            }
            // Consuming the back key keeps the default handling from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.cl_back, R.id.iv_start})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before the switch.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.cl_back:
                if (player != null) {
                    player.stop();
                }
                finish();
                break;
            case R.id.iv_start:
                toggleRecording();
                break;
        }
    }

    /**
     * Formats the count as HH:MM:SS with each part padded to two digits.
     */
    public final String getTimeText() {
        // Example: 3725 seconds gives h = 1, m = (3725 - 3600) / 60 = 2 and s = 3725 % 60 = 5, so
        // the text is "01:02:05". Hours of 100 or more print with more than two digits.
        int h = elapsedSeconds / 3600;
        int m = (elapsedSeconds - h * 3600) / 60;
        int s = elapsedSeconds % 60;
        return (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
    }

    /**
     * This check has a side effect. When use is limited and "audioTimes" is positive, it
     * decrements that count by one, so it must be called once per recording start.
     */
    public final boolean hasRemainingQuota() {
        if (AppUtil.hasUnlimitedUse()) return true;
        if (PreferenceUtil.getInt("audioTimes", 0) > 0) {
            PreferenceUtil.put("audioTimes", PreferenceUtil.getInt("audioTimes", 0) - 1);
            return true;
        }
        return false;
    }

    public void configureRecognizer() {
        // Clearing "params" first drops earlier parameters before the rest are set for cloud
        // dictation of zh_cn with JSON results.
        recognizer.setParameter("params", null);
        recognizer.setParameter("engine_type", "cloud");
        recognizer.setParameter("result_type", "json");
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("vad_bos", "4000");
        recognizer.setParameter("vad_eos", "1000");
        recognizer.setParameter("asr_ptt", "1");
        recognizer.setParameter("audio_format", "wav");
        // Each round's audio is written as a wav file under the app's external files directory.
        recognizer.setParameter("asr_audio_path", getExternalFilesDir(null) + "/msc/iat.wav");
    }

    /**
     * Posted so that ll_mid has been measured; a height of 0 means not yet laid out, and nothing
     * changes. Below 480dp the text panel gets the height minus 280dp.
     */
    public final void adjustTextHeight() {
        ll_mid.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                int height = ll_mid.getHeight();
                if (height == 0) return;
                if (height < SizeUtil.dpToPx(480)) {
                    LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) cl_text.getLayoutParams();
                    // Example: a measured height of 420dp leaves the text panel 140dp.
                    llParams.height = height - SizeUtil.dpToPx(280);
                    cl_text.setLayoutParams(llParams);
                }
            }
        });
    }

    public final void startListening() {
        if (recognizer == null) {
            ToastUtils.showShort("语音转换出现异常");
            return;
        }
        // Parameters are set again before every start, including restarts from startRecording. A
        // nonzero return is shown as an error code, and listening stays true.
        configureRecognizer();
        int ret = recognizer.startListening(listener);
        if (ret != 0) {
            ToastUtils.showShort("听写失败,错误码：" + ret);
        }
    }

    public RecognizerListener listener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onBeginOfSpeech() {
            Log.i("Recognizer", "onBeginOfSpeech: 开始说话");
        }

        @Override
        public void onEndOfSpeech() {
            Log.i("Recognizer", "onEndOfSpeech: 结束说话");
            // Each round ends on silence. While listening, a new round starts at once unless the
            // transcript, "。" included, has reached 250 characters; in that case the session stops
            // and translates.
            if (recognizer == null || !listening) return;
            if (resultText.length() < 250) {
                recognizer.startListening(listener);
            } else {
                AppUtil.showMessage(SpeakTranslatorActivity.this, "最大支持翻译250个字符！");
                stopAndTranslate();
            }
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            Log.i("Recognizer", "原数据" + recognizerResult.getResultString());
            if (!listening) return;
            appendRecognizedText(recognizerResult);
            if (isLast) {
                // On a round's last result, its full text becomes the fixed prefix, and the
                // segment map is emptied for the next round.
                finishedText = resultText;
                resultSegments.clear();
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            Log.i("Recognizer", "onError: " + speechError.getPlainDescription(true));
            // Errors do not end the session; recognition restarts while listening is true.
            if (recognizer != null && listening) recognizer.startListening(listener);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
        }
    };


    public final void startRecording() {
        if (recognizer == null) {
            // Re-initializes the speech utility and the recognizer when the field is null.
            SpeechUtility.createUtility(SpeakTranslatorActivity.this, "appid=YOUR_APP_ID");
            recognizer = SpeechRecognizer.createRecognizer(this, code -> {

            });
        }
        if (player != null) {
            player.stop();
        }
        // Clears all text state left from the previous session, so results from two sessions never
        // mix.
        elapsedSeconds = 0;
        tv_tips.setText("正在讲话…");
        resultText = "";
        finishedText = "";
        resultSegments.clear();
        tv_audio_text.setText("");
        listening = true;
        iv_start.setImageResource(R.mipmap.icon_speak_pause);
        // Removing before posting keeps only one timer running.
        handler.removeCallbacks(timerRunnable);
        handler.post(timerRunnable);
        startListening();
    }

    public final void stopAndTranslate() {
        // listening is cleared first, so results and end-of-speech callbacks that arrive late are
        // ignored.
        listening = false;
        if (recognizer != null) recognizer.stopListening();
        iv_start.setImageResource(R.mipmap.icon_speak_play);
        handler.removeCallbacks(timerRunnable);
        if (resultText.equals("")) {
            tv_tips.setText("");
            AppUtil.showMessage(this, "未识别到您讲的话，请重试！");
        } else {
            // iv_start stays unclickable until displayTranslation enables it again.
            iv_start.setClickable(false);
            tv_tips.setText("正在翻译…");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Translator.translate(
                            resultText, "cn", "en", new Translator.Callback() {
                                @Override
                                public void onTranslated(TranslatorData translatorData) {
                                    if (isFinishing()) return;
                                    // The result is handed to the UI thread for display, and
                                    // skipped if the activity is finishing.
                                    runOnUiThread(() -> displayTranslation(translatorData));
                                }
                            });
                }
            }).start();
        }
    }

    public final void toggleRecording() {
        if (!listening) {
            if (!hasRemainingQuota()) {
                AppUtil.showMessage(this, "今日次数已用完，请明天再试！");
                return;
            }
            startRecording();
        } else {
            stopAndTranslate();
        }
    }

    public final void displayTranslation(TranslatorData translatorData) {
        if (translatorData != null) {
            // The translated text is read through the chain data, result, trans_result, dst.
            String dst = translatorData.getData().getResult().getTrans_result().getDst();
            tv_audio_text.setText(dst);
            tv_tips.setText("");
            // The translation is URL-encoded into the query of a speech URL that the player plays.
            String url = "http://dict.youdao.com/dictvoice?type=2&audio=" + Uri.encode(dst);
            player.play(url);
            // iv_start is enabled again 2000 ms after playback is requested, so taps in that
            // window do nothing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    iv_start.setClickable(true);
                }
            }, 2000);
        } else {
            AppUtil.showMessage(SpeakTranslatorActivity.this, "数据错误，翻译失败！");
            iv_start.setClickable(true);
            tv_tips.setText("");
        }

    }

    public final void appendRecognizedText(RecognizerResult recognizerResult) {
        // sn comes from the raw JSON; if parsing fails it stays null, and the text is stored under
        // the null key.
        String text = RecognitionParser.parseText(recognizerResult.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultSegments.put(sn, text);
        // Example: finishedText "你好。" with segments {1:"我", 2:"是"} gives resultText "你好。我是。".
        StringBuilder sb = new StringBuilder(finishedText);
        for (String key : resultSegments.keySet()) {
            sb.append(resultSegments.get(key));
        }
        resultText = sb.toString() + "。";
        tv_audio_text.setText(resultText);
    }
}
