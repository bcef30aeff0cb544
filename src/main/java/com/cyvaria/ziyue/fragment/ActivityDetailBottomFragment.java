/*
 * Inflates the vertical_fragment2 layout with the application context, then in init binds its
 * description ViewPager and RadioGroup through ButterKnife.
 */
package com.cyvaria.ziyue.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

public class ActivityDetailBottomFragment extends BaseFragment {
    private boolean initialized = false;

    @Bind(R.id.vp_activity_detail_description)            //信息描述
            ViewPager mVp_descritpion;
    @Bind(R.id.rg_activity_detail_description)
    RadioGroup mRg_description;

    @Override
    public View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.vertical_fragment2, null);
    }

    @Override
    public void init() {
        super.init();
        // Binding looks up views under rootView, so it runs after super.init and after createView
        // has supplied the layout.
        ButterKnife.bind(this, rootView);
    }
}
