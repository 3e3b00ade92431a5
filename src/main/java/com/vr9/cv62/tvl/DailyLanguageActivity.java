/*
 * Lists the phrases of a string array. A tap opens TextTranslatorInfoActivity with that phrase as
 * the source text and the first two language names as the pair.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.vr9.cv62.tvl.base.BaseActivity;

/** Everyday phrases; a tap opens the translator page with the phrase, Chinese to English. */
public class DailyLanguageActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_daily_language;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.iv_screen));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ListView lv_daily_language = findViewById(R.id.lv_daily_language);
        // Both arrays are read once here, and the click lambda captures them.
        String[] phrases = getResources().getStringArray(R.array.daily_phrases);
        String[] languages = getResources().getStringArray(R.array.language_names);
        lv_daily_language.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, phrases));
        lv_daily_language.setOnItemClickListener((parent, view, position, id) -> {
            // Drops a tap within 500 ms of the last accepted one, so the page isn't opened twice.
            if (isFastClick()) return;
            Intent intent = new Intent(this, TextTranslatorInfoActivity.class);
            // Entries 0 and 1 of language_names become the from and to names, so the array needs
            // at least two entries.
            intent.putExtra("fromLanguageName", languages[0]);
            intent.putExtra("toLanguageName", languages[1]);
            intent.putExtra("fromText", phrases[position]);
            // An empty result leaves the output view blank until the user translates.
            intent.putExtra("toText", "");
            startActivity(intent);
        });
    }
}
