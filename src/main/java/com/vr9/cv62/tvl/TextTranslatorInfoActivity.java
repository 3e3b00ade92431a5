/*
 * Fills the language labels and both texts from the launching intent. A tap on translate runs the
 * request on a background thread, then returns to the UI thread to show the result. The result is
 * also saved as a history row, and code 4 is posted so listeners can refresh.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.TranslatorData;
import com.vr9.cv62.tvl.bean.TranslatorHistoryData;

import app.support.core.common.util.ToastUtil;
import lib.app.shared.common.util.Translator;

import java.util.Arrays;

/**
 * Translator page: opened with the language names and texts that TextTranslatorActivity passes,
 * it translates the typed text, shows the result, saves it to the history and posts event 4.
 */
public class TextTranslatorInfoActivity extends BaseActivity {

    private TextView tv_from_language;
    private TextView tv_to_language;
    private EditText et_from_text;
    private TextView tv_to_text;

    @Override
    public int getLayout() {
        return R.layout.activity_text_translator_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.iv_screen));
        tv_from_language = findViewById(R.id.tv_from_language);
        tv_to_language = findViewById(R.id.tv_to_language);
        et_from_text = findViewById(R.id.et_from_text);
        tv_to_text = findViewById(R.id.tv_to_text);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // isFastClick blocks another translate within 500 ms, so one tap starts one request.
        findViewById(R.id.tv_translate).setOnClickListener(v -> {
            if (!isFastClick()) translate();
        });
        Intent intent = getIntent();
        // A missing extra comes back as null, which the views show as empty text.
        tv_from_language.setText(intent.getStringExtra("fromLanguageName"));
        tv_to_language.setText(intent.getStringExtra("toLanguageName"));
        et_from_text.setText(intent.getStringExtra("fromText"));
        tv_to_text.setText(intent.getStringExtra("toText"));
    }

    private void translate() {
        // The language names are taken from the labels at tap time, not from the intent.
        String fromLanguage = tv_from_language.getText().toString();
        String toLanguage = tv_to_language.getText().toString();
        // Trimmed, so input of only spaces counts as empty: a toast is shown and no request is
        // made.
        String text = et_from_text.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.show(this, "请输入要翻译的内容");
            return;
        }
        // The request runs off the UI thread, and the callback goes back through runOnUiThread
        // because views may only be touched there. The pair and text captured here are the ones
        // shown and saved, even if the fields change while the request runs.
        new Thread(() -> Translator.translate(text, languageCode(fromLanguage), languageCode(toLanguage),
                data -> runOnUiThread(() -> showTranslation(fromLanguage, toLanguage, text, data)))).start();
    }

    private void showTranslation(String fromLanguage, String toLanguage, String text, TranslatorData data) {
        // The screen may have closed while the request ran. Then nothing is shown or saved.
        if (isFinishing()) return;
        // Null data means the request failed: a toast is shown and no history row is written.
        if (data == null) {
            ToastUtil.show(this, "数据错误，翻译失败！");
            return;
        }
        String result = data.getData().getResult().getTrans_result().getDst();
        tv_to_text.setText(result);
        // The row is saved before event 4 is posted, so listeners that reload the history find it.
        new TranslatorHistoryData(fromLanguage, toLanguage, text, result).save();
        postEventBus(4, null);
    }

    /** The service's code of a language name, "auto" for a name not in the list. */
    private String languageCode(String name) {
        // Finds the name's index in language_names and returns the entry at the same index of
        // language_codes, so both arrays must be in the same order. For example, a name at index 1
        // maps to language_codes[1].
        int index = Arrays.asList(getResources().getStringArray(R.array.language_names)).indexOf(name);
        return index < 0 ? "auto" : getResources().getStringArray(R.array.language_codes)[index];
    }
}
