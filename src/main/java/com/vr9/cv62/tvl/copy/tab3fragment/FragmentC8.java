/*
 * Shows three tappable function panels that scale slightly on touch and, on click, show a toast
 * naming the panel hit. Views are bound by id, and the touch effect is attached once the view is
 * created. Clicks from all three panels go through one handler that switches on the view id.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.support.core.common.util.ToastUtil;

@SuppressLint("NonConstantResourceId")
public class FragmentC8 extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.cl_function_one)
    public ConstraintLayout cl_function_one;
    @BindView(R.id.cl_function_two)
    public ConstraintLayout cl_function_two;
    @BindView(R.id.cl_function_three)
    public ConstraintLayout cl_function_three;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_c8;
    }

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        // Each panel gets the same touch effect. A panel left out here would still receive clicks,
        // but without the effect.
        addSlightScaleTouch(cl_function_one);
        addSlightScaleTouch(cl_function_two);
        addSlightScaleTouch(cl_function_three);
    }

    @OnClick({R.id.cl_function_one, R.id.cl_function_three, R.id.cl_function_two})
    public void onViewClicked(View view) {
        // Drops a click that isFastClick reports as too soon after the previous one, before any
        // panel-specific work.
        if (isFastClick()) {
            return;
        }
        // Ids not listed below fall through the switch with no effect.
        switch (view.getId()) {

            case R.id.cl_function_one:
                ToastUtil.show(requireContext(), "点击功能1");
                break;
            case R.id.cl_function_two:
                ToastUtil.show(requireContext(), "点击功能2");
                break;

            case R.id.cl_function_three:
                ToastUtil.show(requireContext(), "点击功能3");
                break;
        }
    }
}
