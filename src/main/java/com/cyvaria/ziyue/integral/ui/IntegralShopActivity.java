/*
 * Hosts IntegralShopFragment as the gift shop page and adds a right-hand title-bar text that opens
 * IntegralRuleActivity.
 */
package com.cyvaria.ziyue.integral.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.integral.fragment.IntegralShopFragment;

public class IntegralShopActivity extends LoadPagerActivity {
    @Override
    protected void initViews() {
        super.initViews();
        // The chained calls set the right-hand label and hand back its TextView for the click
        // listener and colour below.
        TextView rightTextView = initTitleBar("礼品商城").setRightText("子曰币规则").getRightTextView();
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRuleClick(v);
            }
        });
        // 0xFFFF0000 is fully opaque red in ARGB.
        rightTextView.setTextColor(0xFFFF0000);
    }

    private void onRuleClick(View v) {
        navigateTo(IntegralRuleActivity.class);
    }

    @Override
    public Fragment createFragment() {
        return new IntegralShopFragment();
    }
}
