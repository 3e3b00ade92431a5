package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
@SuppressLint("NonConstantResourceId")
public class TextTranslatorInfoActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.tv_from_language)
    TextView tv_from_language;
    @BindView(R.id.tv_to_language)
    TextView tv_to_language;
    @BindView(R.id.et_from_text)
    EditText et_from_text;
    @BindView(R.id.tv_to_text)
    TextView tv_to_text;

    @Override
    public int getLayout() {
        return R.layout.activity_text_translator_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        Intent intent = getIntent();
        tv_from_language.setText(intent.getStringExtra("fromLanguageName"));
        tv_to_language.setText(intent.getStringExtra("toLanguageName"));
        et_from_text.setText(intent.getStringExtra("fromText"));
        tv_to_text.setText(intent.getStringExtra("toText"));
    }

    @OnClick({R.id.iv_back, R.id.tv_translate})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_translate:
                translate();
                break;
        }
    }

    private void translate() {
        String fromLanguage = tv_from_language.getText().toString();
        String toLanguage = tv_to_language.getText().toString();
        String text = et_from_text.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.show(this, "请输入要翻译的内容");
            return;
        }
        new Thread(() -> Translator.translate(text, languageCode(fromLanguage), languageCode(toLanguage),
                data -> runOnUiThread(() -> showTranslation(fromLanguage, toLanguage, text, data)))).start();
    }

    private void showTranslation(String fromLanguage, String toLanguage, String text, TranslatorData data) {
        if (isFinishing()) return;
        if (data == null) {
            ToastUtil.show(this, "数据错误，翻译失败！");
            return;
        }
        String result = data.getData().getResult().getTrans_result().getDst();
        tv_to_text.setText(result);
        new TranslatorHistoryData(fromLanguage, toLanguage, text, result).save();
        postEventBus(4, null);
    }

    /** The service's code of a language name, "auto" for a name not in the list. */
    private String languageCode(String name) {
        int index = Arrays.asList(getResources().getStringArray(R.array.language_names)).indexOf(name);
        return index < 0 ? "auto" : getResources().getStringArray(R.array.language_codes)[index];
    }
}
