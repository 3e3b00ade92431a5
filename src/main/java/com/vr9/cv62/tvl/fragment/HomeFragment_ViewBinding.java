/*
 * Binder that fills HomeFragment's view fields from a root view and routes clicks on seven views
 * to HomeFragment.onViewClicked. The constructor looks up each view by id and assigns it to the
 * fragment. Clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners later. unbind reverses all of this and may run only once per binder: it clears target
 * first and throws if called again.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value means the bindings were already
   * released.
   */
  public HomeFragment target;

  /**
   * Each of these fields holds one clickable view only so unbind can remove its listener; none is
   * read anywhere else in this class.
   */
  public View onlyWatchView;

  public View startTranslatorImageView;

  public View settingView;

  public View textShowSwitchView;

  public View dailyLanguageView;

  public View textTranslatorView;

  public View startTranslatorLayoutView;

  /**
   * Must run on the UI thread. A missing required id makes the lookup throw with the description
   * string, which names the field and method, so a layout lacking any of these ids fails at bind
   * time rather than later with a null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found, cast, saved, then given a listener.
    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onViewClicked'");
    // castView checks the found view against the declared type and throws with the field name if
    // it does not match, for example if iv_setting were not an ImageView.
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    settingView = view;
    // DebouncingOnClickListener calls doClick only for clicks that pass its own debounce. For most
    // ids HomeFragment then applies isFastClick on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text_translator, "field 'll_text_translator' and method 'onViewClicked'");
    target.ll_text_translator = Utils.castView(view, R.id.ll_text_translator, "field 'll_text_translator'", LinearLayout.class);
    textTranslatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_translator, "field 'iv_start_translator' and method 'onViewClicked'");
    target.iv_start_translator = Utils.castView(view, R.id.iv_start_translator, "field 'iv_start_translator'", ImageView.class);
    startTranslatorImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The show-text toggle still passes through this debounce, even though onViewClicked skips
    // isFastClick for it.
    view = Utils.findRequiredView(source, R.id.iv_text_show_switch, "field 'iv_text_show_switch' and method 'onViewClicked'");
    target.iv_text_show_switch = Utils.castView(view, R.id.iv_text_show_switch, "field 'iv_text_show_switch'", ImageView.class);
    textShowSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_translator, "field 'll_start_translator' and method 'onViewClicked'");
    target.ll_start_translator = Utils.castView(view, R.id.ll_start_translator, "field 'll_start_translator'", LinearLayout.class);
    startTranslatorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daily_language, "field 'll_daily_language' and method 'onViewClicked'");
    target.ll_daily_language = Utils.castView(view, R.id.ll_daily_language, "field 'll_daily_language'", LinearLayout.class);
    dailyLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_only_watch, "field 'iv_only_watch' and method 'onViewClicked'");
    target.iv_only_watch = Utils.castView(view, R.id.iv_only_watch, "field 'iv_only_watch'", ImageView.class);
    onlyWatchView = view;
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
    HomeFragment target = this.target;
    // Reading and nulling target before anything else makes a second unbind throw instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields stay null until a new binder is created.
    target.iv_screen = null;
    target.viewTag = null;
    target.iv_new_update = null;
    target.iv_setting = null;
    target.ll_text_translator = null;
    target.iv_start_translator = null;
    target.iv_text_show_switch = null;
    target.ll_start_translator = null;
    target.ll_daily_language = null;
    target.iv_only_watch = null;

    // Each listener is removed before its saved reference is dropped, since these fields are the
    // only handles this binder keeps on the clickable views.
    settingView.setOnClickListener(null);
    settingView = null;
    textTranslatorView.setOnClickListener(null);
    textTranslatorView = null;
    startTranslatorImageView.setOnClickListener(null);
    startTranslatorImageView = null;
    textShowSwitchView.setOnClickListener(null);
    textShowSwitchView = null;
    startTranslatorLayoutView.setOnClickListener(null);
    startTranslatorLayoutView = null;
    dailyLanguageView.setOnClickListener(null);
    dailyLanguageView = null;
    onlyWatchView.setOnClickListener(null);
    onlyWatchView = null;
  }
}
