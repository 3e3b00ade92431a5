/*
 * Binds each view field of SpeakTranslatorActivity by id and sends taps on iv_start and cl_back to
 * onViewClicked. unbind undoes both, clearing the fields and detaching the listeners.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpeakTranslatorActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public SpeakTranslatorActivity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    public View viewIvStart;
    public View viewClBack;

    @UiThread
    public SpeakTranslatorActivity_ViewBinding(final SpeakTranslatorActivity target, View source) {
        this.target = target;

        View view;
        // The description strings name the field or method in the error raised when a required
        // view is missing.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_start, "field 'iv_start' and method 'onViewClicked'");
        target.iv_start = Utils.castView(view, R.id.iv_start, "field 'iv_start'", ImageView.class);
        viewIvStart = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, in addition to
        // the isFastClick check in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cl_text = Utils.findRequiredViewAsType(source, R.id.cl_text, "field 'cl_text'", ConstraintLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_audio_text = Utils.findRequiredViewAsType(source, R.id.tv_audio_text, "field 'tv_audio_text'", TextView.class);
        target.ll_mid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'll_mid'", LinearLayout.class);
        // cl_back has no field, only a click binding.
        view = Utils.findRequiredView(source, R.id.cl_back, "method 'onViewClicked'");
        viewClBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeakTranslatorActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
        target.tv_tips = null;
        target.iv_start = null;
        target.cl_text = null;
        target.tv_time = null;
        target.tv_audio_text = null;
        target.ll_mid = null;

        // Removing the listeners drops their references to the activity.
        viewIvStart.setOnClickListener(null);
        viewIvStart = null;
        viewClBack.setOnClickListener(null);
        viewClBack = null;
    }
}
