/*
 * Tests the text-translation screens: the history list in TextTranslatorActivity read from
 * TranslatorHistoryData rows in LitePal, TextTranslatorInfoActivity sending text to the local
 * TranslationServer and saving the result, the daily-phrase list, the language swap and picker,
 * and deleting a row through its swipe menu. Clicks are checked through the intents they start,
 * not by opening the next screen.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.TranslatorHistoryData;

import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TextTranslationTest extends TestSupport {

    /**
     * JUnit 4 runs this after the inherited reset(); every test here saves or queries LitePal
     * after it.
     */
    @Before
    public void database() {
        App.getAppInstance().initThirdPartySdks();
    }

    TextTranslatorActivity history() {
        // A new activity on each call, so rows saved since the last one are listed; 600 ms of
        // looper time lets work it posts while starting run before the list is read.
        TextTranslatorActivity activity = Robolectric.buildActivity(TextTranslatorActivity.class).setup().get();
        idle(600);
        return activity;
    }

    static void assertOpens(Intent intent, String from, String to, String fromText, String toText) {
        assertEquals(TextTranslatorInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(from, intent.getStringExtra("fromLanguageName"));
        assertEquals(to, intent.getStringExtra("toLanguageName"));
        assertEquals(fromText, intent.getStringExtra("fromText"));
        assertEquals(toText, intent.getStringExtra("toText"));
    }

    @Test
    public void historyListsNewestFirstAndOpensEntriesAndNewTranslations() {
        TextTranslatorActivity a = history();
        assertEquals(View.VISIBLE, a.tv_translator_null.getVisibility());
        new TranslatorHistoryData("中文", "英语", "你好", "hello").save();
        new TranslatorHistoryData("英语", "中文", "friend", "朋友").save();
        a = history();
        assertEquals(View.GONE, a.tv_translator_null.getVisibility());
        // Rows come newest first, so the entry saved first is at index 1; each row wraps the
        // adapter's view as child 0.
        ViewGroup row = (ViewGroup) a.rv_translator_history.getChildAt(1);
        assertEquals("你好\nhello\n", texts(row));
        row.getChildAt(0).performClick();
        assertOpens(shadowOf(a).getNextStartedActivity(), "中文", "英语", "你好", "hello");
        idle(600);
        a.findViewById(R.id.cl_jump_translator).performClick();
        // A new translation opens with the current language pair and both texts empty.
        assertOpens(shadowOf(a).getNextStartedActivity(), "中文", "英语", "", "");
    }

    @Test
    public void translatorPageTranslatesSavesAndRefreshesTheHistory() throws Exception {
        TextTranslatorActivity history = history();
        // Built before translating, so the final check shows the history refreshes without being
        // rebuilt.
        TextTranslatorInfoActivity info = Robolectric.buildActivity(TextTranslatorInfoActivity.class, new Intent()
                .putExtra("fromLanguageName", "中文").putExtra("toLanguageName", "英语")).setup().get();
        View translate = info.findViewById(R.id.tv_translate);
        TextView result = info.findViewById(R.id.tv_to_text);
        translate.performClick();
        assertEquals("请输入要翻译的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.et_from_text)).setText("我爱你");
        idle(600);
        translate.performClick();
        // Translation is asynchronous, so the test polls until the result view has text.
        waitFor(() -> result.length() > 0);
        assertEquals("I love you", result.getText().toString());
        TranslatorHistoryData saved = LitePal.findAll(TranslatorHistoryData.class).get(0);
        assertEquals("我爱你 I love you 中文 英语", saved.getFromText() + " " + saved.getToText() + " "
                + saved.getFromLanguageName() + " " + saved.getToLanguageName());
        assertEquals(View.VISIBLE, history.rv_translator_history.getVisibility());

        // An address where the test expects no server; the app must read translator.url at each
        // request for this change to matter.
        System.setProperty("translator.url", "http://localhost:9/none");
        idle(600);
        translate.performClick();
        waitFor(() -> "数据错误，翻译失败！".equals(ShadowToast.getTextOfLatestToast()));
        // waitFor does not fail on timeout, so the toast is asserted again.
        assertEquals("数据错误，翻译失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyPhraseOpensTheTranslatorPageWithIt() {
        DailyLanguageActivity a = Robolectric.buildActivity(DailyLanguageActivity.class).setup().get();
        ListView phrases = a.findViewById(R.id.lv_daily_language);
        assertEquals("你好", phrases.getAdapter().getItem(0));
        shadowOf(phrases).performItemClick(1);
        assertOpens(shadowOf(a).getNextStartedActivity(), "中文", "英语", "谢谢", "");
    }

    @Test
    public void languagesSwapAndPickAndASwipedEntryIsDeletedOnConfirm() {
        new TranslatorHistoryData("中文", "英语", "你好", "hello").save();
        TextTranslatorActivity a = history();
        a.iv_mid_char.performClick();
        assertEquals("英语 中文", a.tv_from_language.getText() + " " + a.tv_to_language.getText());
        idle(600);
        a.tv_to_language.performClick();
        ListView languages = ((AlertDialog) dialog()).getListView();
        assertEquals(5, languages.getCount());
        shadowOf(languages).performItemClick(2);
        assertEquals("日语", a.tv_to_language.getText().toString());

        ListView list = a.rv_translator_history;
        View row = list.getChildAt(0);
        // Touch at the row's vertical middle so the down event maps to row 0.
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        int w = list.getWidth();
        // Swipe right to left: down at w - 10, move to w / 2, up at 10, for example 470, 240 and
        // 10 when w is 480; the distance passes the touch slop and the up point lies left of the
        // down point, so row 0's right menu opens.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, w - 10}, {MotionEvent.ACTION_MOVE, w / 2}, {MotionEvent.ACTION_UP, 10}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], step[1], y, 0));
        }
        idle(100);
        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(LitePal.findAll(TranslatorHistoryData.class).isEmpty());
        assertEquals(View.VISIBLE, a.tv_translator_null.getVisibility());
    }
}
