/*
 * Common base for fragments: inflates getLayoutId(), binds views to that root, then calls
 * finishCreateView. Its helpers forward to the host BaseActivity.
 */
package com.vr9.cv62.tvl.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Base of the tab fragments, which live in BaseActivity screens and use their helpers. */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle state);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound to the inflated view rather than the activity, since the fragment's views are not
        // in the activity yet.
        unbinder = ButterKnife.bind(this, view);
        finishCreateView(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view goes. A later onCreateView binds again.
        unbinder.unbind();
    }

    /**
     * Throws instead of returning null when the fragment is detached.
     */
    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    private BaseActivity baseActivity() {
        // Casts the host, so the helpers below need the fragment to sit in a BaseActivity.
        return (BaseActivity) requireActivity();
    }

    public void setStatusHeight(View view) {
        baseActivity().setStatusHeight(view);
    }

    public void addScaleTouch(View view) {
        baseActivity().addScaleTouch(view);
    }

    public void addSlightScaleTouch(View view) {
        // Fragments get a lighter press effect: 0.97 against the activity's 0.9.
        BaseActivity.scaleOnTouch(view, 0.97f);
    }

    public boolean isFastClick() {
        // Uses the host's lastClickTime, so the debounce is shared with the activity and its other
        // fragments.
        return baseActivity().isFastClick();
    }
}
