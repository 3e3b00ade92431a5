/*
 * Shows the translation history stored with LitePal, newest first, and lets the user pick source
 * and target languages, swap them and open TextTranslatorInfoActivity, either blank or filled from
 * a history entry. Each history row has a swipe menu whose first item asks to confirm deletion. A
 * confirmed delete removes the database record and posts event code 4, which this activity's own
 * listener answers by reloading the list. historyList is replaced on every reload, and the item
 * and menu callbacks index into it, so positions refer to the most recently loaded order.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.vr9.cv62.tvl.adapter.TranslatorHistoryAdapter;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.TranslatorHistoryData;
import com.vr9.cv62.tvl.util.DialogUtil;
import com.vr9.cv62.tvl.util.event.MessageEvent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

@SuppressLint("NonConstantResourceId")
public class TextTranslatorActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.tv_from_language)
    TextView tv_from_language;
    @BindView(R.id.tv_to_language)
    TextView tv_to_language;
    @BindView(R.id.tv_translator_null)
    TextView tv_translator_null;
    @BindView(R.id.rv_translator_history)
    SwipeRecyclerView rv_translator_history;
    @BindView(R.id.iv_mid_char)
    ImageView iv_mid_char;

    /**
     * Replaced wholesale by loadHistory; click and delete callbacks look entries up here by
     * position, not in the adapter.
     */
    private List<TranslatorHistoryData> historyList = new ArrayList<>();
    private TranslatorHistoryAdapter historyAdapter;

    // 创建菜单：
    private SwipeMenuCreator swipeMenuCreator;

    private OnItemMenuClickListener menuClickListener;

    @Override
    public int getLayout() {
        return R.layout.activity_text_translator;
    }

    /**
     * Must run before initHistoryAdapter, which hands swipeMenuCreator and menuClickListener to
     * the list; if called later, both would still be null when handed over.
     */
    private void initMenus() {
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                //删除按钮
                SwipeMenuItem deleteItem = new SwipeMenuItem(TextTranslatorActivity.this);
                deleteItem.setText("");
                deleteItem.setBackground(R.mipmap.bg_delete);
                deleteItem.setWidth(SizeUtils.dp2px(71.0F));
                deleteItem.setHeight(SizeUtils.dp2px(70.0F));
                // Item 0 is the 71 dp delete button and item 1 is a 9 dp spacer in colorNone, so
                // the right menu is 80 dp wide in all.
                swipeRightMenu.addMenuItem(deleteItem);
                //历史数据和删除按钮间间距
                SwipeMenuItem spaceItem = new SwipeMenuItem(TextTranslatorActivity.this);
                spaceItem.setBackground(R.color.colorNone);
                spaceItem.setText("");
                spaceItem.setWidth(SizeUtils.dp2px(9.0F));
                spaceItem.setHeight(SizeUtils.dp2px(70.0F));
                swipeRightMenu.addMenuItem(spaceItem);
            }
        };

        menuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // Only the delete item, the menu's first, opens the delete dialog.
                if (menuBridge.getPosition() == 0) {
                    DialogUtil.showDeleteDialog(TextTranslatorActivity.this, new DialogUtil.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            menuBridge.closeMenu();
                            // The record at this position in historyList is deleted from the
                            // database. Event 4 then makes loadHistory reread the table, so the
                            // list itself is never edited in place.
                            historyList.get(position).delete();
                            postEventBus(4, null);
                        }
                    });
                }
            }
        };
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_from_language);
        addScaleTouch(tv_to_language);
        addScaleTouch(iv_mid_char);
        // Menus are built before the adapter is attached, and history is loaded after that, so
        // loadHistory can pass rows to an existing adapter.
        initMenus();
        initHistoryAdapter();
        loadHistory();
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent messageEvent) {
                // Events arriving while the activity is finishing are ignored, so no views are
                // updated on a closing screen.
                if (isFinishing()) {
                    return;
                }
                if (messageEvent.getCode() == 4) {
                    loadHistory();
                }
            }
        });
    }

    private void loadHistory() {
        // Reversing the rows that findAll returns puts the last one first; for example, rows A, B,
        // C load as C, B, A.
        historyList = LitePal.findAll(TranslatorHistoryData.class);
        Collections.reverse(historyList);
        // With no rows, the empty-state text takes the list's place.
        if (historyList.size() == 0) {
            tv_translator_null.setVisibility(View.VISIBLE);
            rv_translator_history.setVisibility(View.GONE);
        } else {
            tv_translator_null.setVisibility(View.GONE);
            rv_translator_history.setVisibility(View.VISIBLE);
            historyAdapter.setData(historyList);
        }
    }

    @OnClick({R.id.tv_from_language, R.id.tv_to_language, R.id.iv_mid_char, R.id.iv_back, R.id
            .cl_jump_translator})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        // Any open swipe menu is closed before the click is handled, so no delete button stays
        // half open.
        rv_translator_history.smoothCloseMenu();
        switch (view.getId()) {
            case R.id.tv_from_language:
                // The dialog receives the current label, and its callback writes the chosen value
                // back to the same view.
                DialogUtil.showLanguageDialog(this, tv_from_language.getText().toString(), value ->
                        tv_from_language.setText(value));
                break;
            case R.id.tv_to_language:
                DialogUtil.showLanguageDialog(this, tv_to_language.getText().toString(), value ->
                        tv_to_language.setText(value));
                break;
            case R.id.iv_mid_char:
                swapLanguages();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_jump_translator:
                // Empty texts open a fresh translation with the languages currently shown.
                openTranslatorInfo(tv_from_language.getText().toString(),tv_to_language.getText().toString(),"","");
                break;
        }
    }

    private void initHistoryAdapter() {
        historyAdapter = new TranslatorHistoryAdapter(this, historyList);
        historyAdapter.setOnItemClickListener(new TranslatorHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isFastClick()) {
                    return;
                }
                // Reopens a saved translation with its two languages and both texts.
                openTranslatorInfo(historyList.get(position).getFromLanguageName(),
                        historyList.get(position).getToLanguageName(),
                        historyList.get(position).getFromText(),
                        historyList.get(position).getToText());
            }
        });
        rv_translator_history.setSwipeMenuCreator(swipeMenuCreator);
        rv_translator_history.setOnItemMenuClickListener(menuClickListener);
        rv_translator_history.setAdapter(historyAdapter);
    }

    /**
     * Example: from "English" and to "French" become from "French" and to "English".
     */
    private void swapLanguages() {
        String fromLanguage = tv_from_language.getText().toString();
        String toLanguage = tv_to_language.getText().toString();
        tv_from_language.setText(toLanguage);
        tv_to_language.setText(fromLanguage);
    }

    private void openTranslatorInfo(String fromLanguage, String toLanguage, String from,
                                    String to) {
        // All four extras are always set; the two texts may be empty strings.
        Intent intent = new Intent(this, TextTranslatorInfoActivity.class);
        intent.putExtra("fromLanguageName", fromLanguage);
        intent.putExtra("toLanguageName", toLanguage);
        intent.putExtra("fromText", from);
        intent.putExtra("toText", to);
        startActivity(intent);
    }
}
