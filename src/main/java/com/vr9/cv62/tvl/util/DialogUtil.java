/*
 * Two AlertDialog helpers: a delete confirmation and a single-choice language picker filled from
 * R.array.language_names.
 */
package com.vr9.cv62.tvl.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.vr9.cv62.tvl.R;

import java.util.Arrays;

public class DialogUtil {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnLanguageSelectListener {
        void onSelect(String value);
    }

    public static void showDeleteDialog(Activity activity, OnConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定删除这条翻译记录吗？")
                .setPositiveButton("删除", (dialog, which) -> listener.onConfirm())
                .setNegativeButton("取消", null)
                .show();
    }

    /** The language list with the current one checked; a pick is handed on and closes the list. */
    public static void showLanguageDialog(Activity activity, String current, OnLanguageSelectListener listener) {
        String[] names = activity.getResources().getStringArray(R.array.language_names);
        new AlertDialog.Builder(activity)
                .setTitle("选择语言")
                .setSingleChoiceItems(names, Arrays.asList(names).indexOf(current), (dialog, which) -> {
                    // The chosen name is passed rather than its index, so the same string can be
                    // passed back later as current.
                    listener.onSelect(names[which]);
                    dialog.dismiss();
                })
                .show();
    }
}
