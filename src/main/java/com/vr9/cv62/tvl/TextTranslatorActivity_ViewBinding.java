/*
 * Connects TextTranslatorActivity's annotated fields to views inside the given source view and
 * routes clicks on five views to its onViewClicked. Each view that has a click handler is kept in
 * a private field so that unbind can remove its listener. iv_back and cl_jump_translator have no
 * field in the activity and are kept only for that purpose. unbind reverses the constructor by
 * clearing the activity's fields and every listener, and it can be called only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TextTranslatorActivity_ViewBinding implements Unbinder {
  private TextTranslatorActivity target;

  private View tvFromLanguageView;

  private View tvToLanguageView;

  private View ivMidCharView;

  private View ivBackView;

  private View clJumpTranslatorView;

  @UiThread
  public TextTranslatorActivity_ViewBinding(final TextTranslatorActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing from the layout,
    // so a layout mismatch fails at bind time.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_from_language, "field 'tv_from_language' and method 'onViewClicked'");
    target.tv_from_language = Utils.castView(view, R.id.tv_from_language, "field 'tv_from_language'", TextView.class);
    tvFromLanguageView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, in addition to the activity's own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_language, "field 'tv_to_language' and method 'onViewClicked'");
    target.tv_to_language = Utils.castView(view, R.id.tv_to_language, "field 'tv_to_language'", TextView.class);
    tvToLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_translator_null = Utils.findRequiredViewAsType(source, R.id.tv_translator_null, "field 'tv_translator_null'", TextView.class);
    target.rv_translator_history = Utils.findRequiredViewAsType(source, R.id.rv_translator_history, "field 'rv_translator_history'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_mid_char, "field 'iv_mid_char' and method 'onViewClicked'");
    target.iv_mid_char = Utils.castView(view, R.id.iv_mid_char, "field 'iv_mid_char'", ImageView.class);
    ivMidCharView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field receives this view; it is stored only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_jump_translator, "method 'onViewClicked'");
    clJumpTranslatorView = view;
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
    TextTranslatorActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_from_language = null;
    target.tv_to_language = null;
    target.tv_translator_null = null;
    target.rv_translator_history = null;
    target.iv_mid_char = null;

    // Removing the listeners drops their references to the activity, whose fields were cleared
    // just above.
    tvFromLanguageView.setOnClickListener(null);
    tvFromLanguageView = null;
    tvToLanguageView.setOnClickListener(null);
    tvToLanguageView = null;
    ivMidCharView.setOnClickListener(null);
    ivMidCharView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clJumpTranslatorView.setOnClickListener(null);
    clJumpTranslatorView = null;
  }
}
