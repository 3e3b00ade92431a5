package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

/** Everyday phrases; a tap opens the translator page with the phrase, Chinese to English. */
@SuppressLint("NonConstantResourceId")
public class DailyLanguageActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.lv_daily_language)
    ListView lv_daily_language;

    @Override
    public int getLayout() {
        return R.layout.activity_daily_language;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        String[] phrases = getResources().getStringArray(R.array.daily_phrases);
        String[] languages = getResources().getStringArray(R.array.language_names);
        lv_daily_language.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, phrases));
        lv_daily_language.setOnItemClickListener((parent, view, position, id) -> {
            if (isFastClick()) return;
            Intent intent = new Intent(this, TextTranslatorInfoActivity.class);
            intent.putExtra("fromLanguageName", languages[0]);
            intent.putExtra("toLanguageName", languages[1]);
            intent.putExtra("fromText", phrases[position]);
            intent.putExtra("toText", "");
            startActivity(intent);
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
