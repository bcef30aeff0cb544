/*
 * Hosts IntegralDetailListFragment inside LoadPagerActivity. The title bar's right-hand text opens
 * IntegralRuleActivity through onBackClick.
 */
package com.cyvaria.ziyue.home.ui;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.home.fragment.IntegralDetailListFragment;
import com.cyvaria.ziyue.integral.ui.IntegralRuleActivity;

public class ZiyueBeanActivity extends LoadPagerActivity {
    @Override
    public Fragment createFragment() {
        return new IntegralDetailListFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("子曰币记录").setRightText("子曰币规则").setRightClickListener(this::onBackClick);
    }

    /**
     * This handler is attached to the right-hand text, not the back button, and only navigates.
     */
    void onBackClick(View view) {
        navigateTo(IntegralRuleActivity.class);
    }

}
