/*
 * Binds five views of FragmentC7's layout to its fields when created and clears them on unbind, so
 * those fields live only as long as the view.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;
import com.ms.banner.Banner;

/**
 * Finds the banner, its title and content, and the date line.
 */
public class FragmentC7_ViewBinding implements Unbinder {
  private FragmentC7 target;

  @UiThread
  public FragmentC7_ViewBinding(final FragmentC7 target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentC7 target = this.target;
    // The guard makes a second unbind fail loudly instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before clearing, so the binding keeps no reference to the fragment.
    this.target = null;
    target.iv_screen = null;
    target.banner = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_date = null;
  }
}
