/*
 * Binds the discovery screen's widgets into a DiscoveryFragment. bind looks up fourteen views by
 * resource id in the source, casts each to its field's type and stores it in the matching field.
 * unbind sets the same fourteen fields back to null.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * The type parameter lets the same binder fill any DiscoveryFragment subclass, because every field
 * it writes is declared on DiscoveryFragment.
 */
public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ib_chat, "field 'mIbChat'");
        // castView turns the plain View into the field's widget type. The id and description are
        // passed again so that a wrong widget type in the layout is reported against this field.
        target.mIbChat = finder.castView(view, R.id.ib_chat, "field 'mIbChat'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.ib_search, "field 'mIbSearch'");
        target.mIbSearch = finder.castView(view, R.id.ib_search, "field 'mIbSearch'");
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
        view = (View) finder.findRequiredView(source, R.id.rl_type, "field 'mRlType'");
        target.mRlType = finder.castView(view, R.id.rl_type, "field 'mRlType'");
        view = (View) finder.findRequiredView(source, R.id.tv_district, "field 'mTvDistrict'");
        target.mTvDistrict = finder.castView(view, R.id.tv_district, "field 'mTvDistrict'");
        view = (View) finder.findRequiredView(source, R.id.rl_district, "field 'mRlDistrict'");
        target.mRlDistrict = finder.castView(view, R.id.rl_district, "field 'mRlDistrict'");
        view = (View) finder.findRequiredView(source, R.id.tv_sort, "field 'mTvSort'");
        target.mTvSort = finder.castView(view, R.id.tv_sort, "field 'mTvSort'");
        view = (View) finder.findRequiredView(source, R.id.rl_sort, "field 'mRlSort'");
        target.mRlSort = finder.castView(view, R.id.rl_sort, "field 'mRlSort'");
        view = (View) finder.findRequiredView(source, R.id.ll_search_condition, "field 'mLlSearchCondition'");
        target.mLlSearchCondition = finder.castView(view, R.id.ll_search_condition, "field 'mLlSearchCondition'");
        view = (View) finder.findRequiredView(source, R.id.iv_type_down, "field 'mIvTypeDown'");
        target.mIvTypeDown = finder.castView(view, R.id.iv_type_down, "field 'mIvTypeDown'");
        view = (View) finder.findRequiredView(source, R.id.iv_district_down, "field 'mIvDistrictDown'");
        target.mIvDistrictDown = finder.castView(view, R.id.iv_district_down, "field 'mIvDistrictDown'");
        view = (View) finder.findRequiredView(source, R.id.iv_sort_down, "field 'mIvSortDown'");
        target.mIvSortDown = finder.castView(view, R.id.iv_sort_down, "field 'mIvSortDown'");
        view = (View) finder.findRequiredView(source, R.id.rl_home_title, "field 'mRlHomeTitle'");
        target.mRlHomeTitle = finder.castView(view, R.id.rl_home_title, "field 'mRlHomeTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mIbChat = null;
        target.mTvTitle = null;
        target.mIbSearch = null;
        target.mTvType = null;
        target.mRlType = null;
        target.mTvDistrict = null;
        target.mRlDistrict = null;
        target.mTvSort = null;
        target.mRlSort = null;
        target.mLlSearchCondition = null;
        target.mIvTypeDown = null;
        target.mIvDistrictDown = null;
        target.mIvSortDown = null;
        target.mRlHomeTitle = null;
    }
}
