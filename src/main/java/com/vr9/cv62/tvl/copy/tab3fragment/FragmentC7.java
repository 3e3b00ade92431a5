/*
 * Builds a three-page image banner, keeps the title and content text in step with the selected
 * page, and shows today's date. finishCreateView runs four steps in order: it pads the status-bar
 * view, writes the date, fills the banners list, then hands that list to a new BannerImageAdapter
 * and the Banner. The list must be filled before setupBanner runs, because the page listener reads
 * the same list by position. Tapping a page only shows a toast with its position.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.FragmentC7Banner;

import app.support.core.common.ui.banner.BannerImageAdapter;
import app.support.core.common.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows a banner whose selected page drives the title and content text, plus a date line.
 */
@SuppressLint("NonConstantResourceId")
public class FragmentC7 extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    /**
     * Shared by the adapter and the page listener. Page n is read back as banners.get(n), so the
     * order of this list is the page order.
     */
    public List<FragmentC7Banner> banners = new ArrayList<>();
    public BannerImageAdapter adapter;

    /**
     * Appends three entries, then seeds the text views from the first one so the text matches the
     * opening page before any page-change callback arrives. The size check keeps an empty list
     * from throwing on get(0). Each call appends, so a second call would leave six entries.
     */
    public final void initBanners() {
        addBanner(R.drawable.bg_banner_test_red, "主标题1", "副标题1");
        addBanner(R.drawable.bg_banner_test_white, "主标题2", "副标题2");
        addBanner(R.drawable.bg_banner_test_black, "主标题3", "副标题3");

        if (banners.size() > 0) {
            tv_title.setText(banners.get(0).getTitle());
            tv_content.setText(banners.get(0).getContent());
        }
    }

    /**
     * 显示日期
     */
    public final void showDate() {
        // Uses the device's default locale and time zone. The pattern zero-pads month and day, so
        // the ninth day of the third month prints as yyyy/03/09.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        String today = df.format(new Date());
        tv_date.setText(today);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_c7;
    }

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);

        showDate();
        //Banner数据
        initBanners();
        setupBanner();
    }

    public final void setupBanner() {
        // A fresh adapter is made on each call and kept in the field, so the click listener below
        // can be attached to it after the banner has received it.
        adapter = new BannerImageAdapter();
        banner.a(banners, adapter);

        banner.a(0);//设置开始轮播位置
        // With the three entries from initBanners this passes 2, the last index.
        banner.b(banners.size() - 1);//设置结束轮播位置
        banner.g();//设置指示器为可见
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Skips the update when the title view reference is null, so a callback that
                // arrives without bound views does nothing instead of throwing.
                if (tv_title == null) {
                    return;
                }
                // position is used directly as a list index, so it must lie in
                // 0..banners.size()-1.
                tv_title.setText(banners.get(position).getTitle());
                tv_content.setText(banners.get(position).getContent());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        //监听点击事件
        adapter.setOnBannerClickListener(new BannerImageAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                ToastUtil.show(requireContext(), "点击banner" + position);
            }
        });
    }

    /**
     * Builds one entry from a drawable resource id and two strings and appends it. Duplicates are
     * allowed, and the order of calls sets the page order.
     */
    public final void addBanner(int srcId, String title, String content) {
        FragmentC7Banner banner = new FragmentC7Banner();
        banner.setSrc(srcId);
        banner.setTitle(title);
        banner.setContent(content);
        banners.add(banner);
    }
}
