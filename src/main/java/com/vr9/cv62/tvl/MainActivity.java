/*
 * Shows one fragment at a time in fl_container as its tab is tapped, and colours the chosen tab's
 * label apart from the rest.
 */
package com.vr9.cv62.tvl;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.TextView;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.copy.tab3fragment.FragmentC7;
import com.vr9.cv62.tvl.copy.tab3fragment.FragmentC8;
import com.vr9.cv62.tvl.copy.tab3fragment.FragmentC9;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;

/** The tabs: home, the three template tabs and settings; the home tab shows first. */
public class MainActivity extends BaseActivity {

    /**
     * tabIds and fragments are parallel arrays: index i of one belongs to index i of the other, so
     * both must keep the same length and order.
     */
    private final int[] tabIds = {R.id.tv_tab_home, R.id.tv_tab_c7, R.id.tv_tab_c8, R.id.tv_tab_c9, R.id.tv_tab_setting};
    /**
     * The fragments are created once with the activity and reused, so each tab keeps the same
     * instance across switches.
     */
    private final Fragment[] fragments = {new HomeFragment(), new FragmentC7(), new FragmentC8(), new FragmentC9(),
            new SettingFragment()};

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        for (int i = 0; i < tabIds.length; i++) {
            // Copied to a local variable so that each lambda captures its own tab's index.
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    public void showTab(int index) {
        // replace removes whatever fragment the container holds before adding this one.
        getFragmentManager().beginTransaction().replace(R.id.fl_container, fragments[index]).commit();
        // Every label is repainted on each switch: the chosen index gets colorPrimary and all
        // others get colorText.
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(getColor(i == index ? R.color.colorPrimary : R.color.colorText));
        }
    }
}
