/*
 * Copies the four views marked @Bind in ActivityCheckInActivity from the inflated layout into its
 * fields. findRequiredView looks up each id in source and names the field when the view is
 * missing, and castView checks that the view found has the field's type. unbind clears the same
 * four fields, so the activity no longer holds the views.
 */
package com.cyvaria.ziyue.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaria.ziyue.R;
import com.viewpagerindicator.TabPageIndicator;

public class ActivityCheckInActivity$$ViewBinder<T extends ActivityCheckInActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mTv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTv_title'"), R.id.tv_title, "field 'mTv_title'");
        target.mTpi_result = (TabPageIndicator) finder.castView((View) finder.findRequiredView(source, R.id.tpi_activity_checkin, "field 'mTpi_result'"), R.id.tpi_activity_checkin, "field 'mTpi_result'");
        target.mVp_result = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_activity_checkin, "field 'mVp_result'"), R.id.vp_activity_checkin, "field 'mVp_result'");
        target.mTv_operator = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_operator, "field 'mTv_operator'"), R.id.tv_operator, "field 'mTv_operator'");
    }

    @Override
    public void unbind(T target) {
        target.mTv_title = null;
        target.mTpi_result = null;
        target.mVp_result = null;
        target.mTv_operator = null;
    }
}
