/*
 * Binds FragmentC9's screen image and two ConstraintLayout tiles, forwards both tiles' clicks to
 * onViewClicked, and undoes all of it on unbind.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds the two tiles and sends their clicks to onViewClicked.
 */
public class FragmentC9_ViewBinding implements Unbinder {
  private FragmentC9 target;

  /**
   * Held apart from the fragment's field, so unbind can still reach the view after that field is
   * nulled.
   */
  private View clFunctionOneView;

  private View clFunctionTwoView;

  @UiThread
  public FragmentC9_ViewBinding(final FragmentC9 target, View source) {
    this.target = target;
    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // The message names both the field and the method, so a missing id shows which binding failed.
    view = Utils.findRequiredView(source, R.id.cl_function_one, "field 'cl_function_one' and method 'onViewClicked'");
    target.cl_function_one = Utils.castView(view, R.id.cl_function_one, "field 'cl_function_one'", ConstraintLayout.class);
    clFunctionOneView = view;
    // Debounced: further clicks are ignored until the current one is handled, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_function_two, "field 'cl_function_two' and method 'onViewClicked'");
    target.cl_function_two = Utils.castView(view, R.id.cl_function_two, "field 'cl_function_two'", ConstraintLayout.class);
    clFunctionTwoView = view;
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
    FragmentC9 target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_screen = null;
    target.cl_function_one = null;
    target.cl_function_two = null;

    // Removing the listeners stops the anonymous classes, which hold target, from calling the
    // fragment after unbind.
    clFunctionOneView.setOnClickListener(null);
    clFunctionOneView = null;
    clFunctionTwoView.setOnClickListener(null);
    clFunctionTwoView = null;
  }
}
