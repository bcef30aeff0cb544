/*
 * Looks up six views in the tag list layout and assigns them to the matching fields of
 * ActivityTagListActivity during bind. unbind sets each of those fields back to null so the
 * activity no longer holds them.
 */
package com.cyvaria.ziyue.activity.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivityTagListActivity$$ViewBinder<T extends ActivityTagListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, which fails with an error naming the field if the id
        // is missing. castView then converts the view to the field's declared type, such as
        // RelativeLayout, TextView or LinearLayout.
        view = finder.findRequiredView(source, R.id.rl_district, "field 'mRlDistrict'");
        target.mRlDistrict = finder.castView(view, R.id.rl_district, "field 'mRlDistrict'");
        view = finder.findRequiredView(source, R.id.rl_sort, "field 'mRlSort'");
        target.mRlSort = finder.castView(view, R.id.rl_sort, "field 'mRlSort'");
        view = finder.findRequiredView(source, R.id.tv_district, "field 'mTvDistrict'");
        target.mTvDistrict = finder.castView(view, R.id.tv_district, "field 'mTvDistrict'");
        view = finder.findRequiredView(source, R.id.tv_sort, "field 'mTvSort'");
        target.mTvSort = finder.castView(view, R.id.tv_sort, "field 'mTvSort'");
        // ll_condition is the filter bar that setDistricts makes visible, and ll_root is the
        // layout that gets the touch listeners.
        view = finder.findRequiredView(source, R.id.ll_condition, "field 'mLlCondition'");
        target.mLlCondition = finder.castView(view, R.id.ll_condition, "field 'mLlCondition'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
        target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    }

    @Override
    public void unbind(T target) {
        target.mRlDistrict = null;
        target.mRlSort = null;
        target.mTvDistrict = null;
        target.mTvSort = null;
        target.mLlCondition = null;
        target.mLlRoot = null;
    }
}
