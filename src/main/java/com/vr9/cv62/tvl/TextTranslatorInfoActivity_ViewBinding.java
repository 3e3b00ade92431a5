package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the translator page and sends clicks on iv_back and tv_translate to onViewClicked.
 */
public class TextTranslatorInfoActivity_ViewBinding implements Unbinder {
  private TextTranslatorInfoActivity target;

  private View ivBackView;

  private View tvTranslateView;

  @UiThread
  public TextTranslatorInfoActivity_ViewBinding(final TextTranslatorInfoActivity target, View source) {
    this.target = target;
    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_from_language = Utils.findRequiredViewAsType(source, R.id.tv_from_language, "field 'tv_from_language'", TextView.class);
    target.tv_to_language = Utils.findRequiredViewAsType(source, R.id.tv_to_language, "field 'tv_to_language'", TextView.class);
    target.et_from_text = Utils.findRequiredViewAsType(source, R.id.et_from_text, "field 'et_from_text'", EditText.class);
    target.tv_to_text = Utils.findRequiredViewAsType(source, R.id.tv_to_text, "field 'tv_to_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_translate, "method 'onViewClicked'");
    tvTranslateView = view;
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
    TextTranslatorInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_screen = null;
    target.tv_from_language = null;
    target.tv_to_language = null;
    target.et_from_text = null;
    target.tv_to_text = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTranslateView.setOnClickListener(null);
    tvTranslateView = null;
  }
}
