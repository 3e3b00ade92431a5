/*
 * Backs a list view with TranslatorHistoryData rows, reusing recycled row views and reporting row
 * taps by position to one listener.
 */
package com.vr9.cv62.tvl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.TranslatorHistoryData;

import java.util.List;

/** Rows of the translation history: the source text over its translation. */
public class TranslatorHistoryAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    /**
     * Not final, because setData swaps in a whole new list.
     */
    private List<TranslatorHistoryData> data;
    private OnItemClickListener onItemClickListener;

    public TranslatorHistoryAdapter(Context context, List<TranslatorHistoryData> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<TranslatorHistoryData> data) {
        this.data = data;
        // Makes the list redraw with the new list's size and rows.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a row only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Its texts and click listener are overwritten below,
        // so no stale content is left on it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_translator_history, parent, false);
        TranslatorHistoryData item = data.get(position);
        ((TextView) view.findViewById(R.id.tv_from_text)).setText(item.getFromText());
        ((TextView) view.findViewById(R.id.tv_to_text)).setText(item.getToText());
        // A fresh listener is set on every bind, so a recycled row reports the position it now
        // shows, not the one it was first built for.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        });
        return view;
    }
}
