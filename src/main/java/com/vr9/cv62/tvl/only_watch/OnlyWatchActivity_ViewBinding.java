package com.vr9.cv62.tvl.only_watch;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds the page and sends clicks on tv_use_app to onViewClicked.
 */
public class OnlyWatchActivity_ViewBinding implements Unbinder {
  private OnlyWatchActivity target;

  private View tvUseAppView;

  @UiThread
  public OnlyWatchActivity_ViewBinding(final OnlyWatchActivity target, View source) {
    this.target = target;
    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_app, "method 'onViewClicked'");
    tvUseAppView = view;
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
    OnlyWatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_screen = null;

    tvUseAppView.setOnClickListener(null);
    tvUseAppView = null;
  }
}
