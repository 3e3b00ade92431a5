package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner carousel: on screen it turns to the next page every 3 s, from the start
 * position to the end one and round again. g() shows a "page/count" indicator.
 */
public class Banner extends FrameLayout {
    public interface BannerViewHolder<T> {
        View createView(Context context, int position, T data);
    }

    private List<?> pages = new ArrayList<>();
    private BannerViewHolder<Object> holder;
    private ViewPager.OnPageChangeListener listener;
    private final TextView indicator;
    private int start;
    private int end;
    private int current;
    private View page;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show(current >= end ? start : current + 1);
            postDelayed(this, 3000);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new TextView(context);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
    }

    @SuppressWarnings("unchecked")
    public <T> Banner a(List<T> pages, BannerViewHolder<T> holder) {
        this.pages = pages;
        this.holder = (BannerViewHolder<Object>) holder;
        end = pages.size() - 1;
        return this;
    }

    public Banner a(int start) {
        this.start = start;
        return this;
    }

    public Banner b(int end) {
        this.end = end;
        return this;
    }

    public Banner g() {
        indicator.setVisibility(VISIBLE);
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private void show(int position) {
        if (pages.isEmpty()) return;
        current = position;
        if (page != null) removeView(page);
        page = holder.createView(getContext(), position, pages.get(position));
        addView(page, 0, new LayoutParams(-1, -1));
        indicator.setText((position + 1) + "/" + pages.size());
        // Only onPageSelected is called and pages change only on the timer, unlike a ViewPager,
        // which also reports onPageScrolled and onPageScrollStateChanged as the user swipes.
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        show(start);
        postDelayed(turn, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
