/*
 * Robolectric tests of SpeakTranslatorActivity. A start tap begins dictation read from the file
 * named by the iat.input property. A second tap stops it and sends the text for translation, and
 * the translated text is then fetched as speech and played. The daily quota, empty and over-long
 * speech, a failing service, the double back press and the time and JSON helpers are also covered.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.iflytek.cloud.RecognizerResult;
import com.vr9.cv62.tvl.application.App;

import java.io.File;
import java.nio.file.Files;

import lib.app.shared.common.util.RecognitionParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

public class SpeakTranslatorTest extends TestSupport {

    /**
     * The speech file is written and iat.input is set before the activity is built, so dictation
     * in that screen reads this text.
     */
    SpeakTranslatorActivity open(String speech, boolean showText) throws Exception {
        App.getAppInstance().initThirdPartySdks();
        File input = File.createTempFile("speech", ".txt");
        Files.writeString(input.toPath(), speech);
        System.setProperty("iat.input", input.getPath());
        return Robolectric.buildActivity(SpeakTranslatorActivity.class,
                new Intent().putExtra("showText", showText)).setup().get();
    }

    /**
     * Feeds one result with sequence number sn and a single word straight to the activity's
     * recognizer listener, skipping the file input.
     */
    void hear(SpeakTranslatorActivity a, int sn, String w, boolean last) {
        a.listener.onResult(new RecognizerResult("{\"sn\":" + sn + ",\"ws\":[{\"cw\":[{\"w\":\"" + w + "\"}]}]}"), last);
    }

    @Test
    public void recordsUtterancesAndTranslatesThemOnStop() throws Exception {
        // The expected speech URL for the translation is registered with a 60 s clip, so the
        // shadow player can prepare it.
        String voice = "http://dict.youdao.com/dictvoice?type=2&audio=hello%E3%80%82thank%20you%E3%80%82";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(60000, 0));
        SpeakTranslatorActivity a = open("你好\n\n谢谢", true);
        // Opening the screen sets today's count to the full DAILY_AUDIO_TIMES.
        assertEquals(App.DAILY_AUDIO_TIMES, PreferenceUtil.getInt("audioTimes", 0));
        a.iv_start.performClick();
        idle(3500);
        assertEquals("你好。谢谢。", a.tv_audio_text.getText().toString());
        // 3.5 s of idle time shows as 3 whole seconds, and one use has been spent.
        assertEquals("00:00:03", a.tv_time.getText().toString());
        assertEquals(App.DAILY_AUDIO_TIMES - 1, PreferenceUtil.getInt("audioTimes", 0));
        a.iv_start.performClick();
        assertFalse(a.iv_start.isClickable());
        // Translation runs off the main thread, so the test polls until the text changes.
        waitFor(() -> a.tv_audio_text.getText().toString().startsWith("hello"));
        assertEquals("hello。thank you。", a.tv_audio_text.getText().toString());
        MediaPlayer player = ReflectionHelpers.getField(a.player, "mediaPlayer");
        assertEquals(DataSource.toDataSource(voice), shadowOf(player).getDataSource());
        // Two seconds let the prepared clip start playing and the button become clickable again.
        idle(2000);
        assertTrue(player.isPlaying());
        assertTrue(a.iv_start.isClickable());
        a.toggleRecording();
        // Results in one session with rising sn are joined: 早 and 安 give 早安。
        hear(a, 1, "早", false);
        hear(a, 2, "安", false);
        assertEquals("早安。", a.resultText);
        a.toggleRecording();
        // Stopping and starting again clears the text, so a new sn 1 replaces it instead of being
        // appended.
        a.toggleRecording();
        hear(a, 1, "好", true);
        assertEquals("好。", a.resultText);
    }

    @Test
    public void noSpeechEmptyQuotaLongSpeechAndServiceDownAreReported() throws Exception {
        SpeakTranslatorActivity a = open("", true);
        a.iv_start.performClick();
        idle(1500);
        a.iv_start.performClick();
        assertEquals("未识别到您讲的话，请重试！", ShadowToast.getTextOfLatestToast());

        // With no uses left, a tap shows the used-up toast and recording does not start.
        PreferenceUtil.put("audioTimes", 0);
        idle(600);
        a.iv_start.performClick();
        assertEquals("今日次数已用完，请明天再试！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.listening);

        PreferenceUtil.put("audioTimes", 1);
        // An address with nothing listening makes the translation call fail.
        System.setProperty("translator.url", "http://localhost:9/none");
        // 250 characters reach the limit: recording stops on its own and the length toast shows,
        // yet the text still goes on to translation.
        a = open("好".repeat(250), true);
        a.iv_start.performClick();
        idle(1500);
        assertFalse(a.listening);
        assertTrue(ShadowToast.showedToast("最大支持翻译250个字符！"));
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("数据"));
        assertEquals("数据错误，翻译失败！", ShadowToast.getTextOfLatestToast());
        // After the failure the start button is clickable again.
        assertTrue(a.iv_start.isClickable());
    }

    @Test
    public void backTwiceLeavesAndTheTextPanelFollowsTheExtra() throws Exception {
        SpeakTranslatorActivity a = open("", false);
        assertEquals(View.GONE, a.cl_text.getVisibility());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出当前页面", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void timeTextAndRecognitionParsing() {
        SpeakTranslatorActivity a = Robolectric.buildActivity(SpeakTranslatorActivity.class).get();
        // 3725 s is 1 h 2 min 5 s, formatted as 01:02:05.
        a.elapsedSeconds = 3725;
        assertEquals("01:02:05", a.getTimeText());
        assertEquals("今天天气", RecognitionParser.parseText(
                "{\"sn\":1,\"ws\":[{\"cw\":[{\"w\":\"今天\"},{\"w\":\"惊天\"}]},{\"cw\":[{\"w\":\"天气\"}]}]}"));
        assertEquals("", RecognitionParser.parseText("not json"));
    }
}
