package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the phrase list and sends clicks on iv_back to onViewClicked.
 */
public class DailyLanguageActivity_ViewBinding implements Unbinder {
  private DailyLanguageActivity target;

  private View ivBackView;

  @UiThread
  public DailyLanguageActivity_ViewBinding(final DailyLanguageActivity target, View source) {
    this.target = target;
    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.lv_daily_language = Utils.findRequiredViewAsType(source, R.id.lv_daily_language, "field 'lv_daily_language'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_screen = null;
    target.lv_daily_language = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
