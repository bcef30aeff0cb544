/*
 * Looks up the five views of an organization activity row through ButterKnife's Finder and stores
 * them in the matching OrganizationActivityHolder fields, casting each to its field type. unbind
 * nulls the same five fields. A missing id makes findRequiredView fail with the quoted field name
 * in its message.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class OrganizationActivityHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.OrganizationActivityHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_item_activity_checkin, "field 'mIv_picture'");
        target.mIv_picture = finder.castView(view, R.id.iv_item_activity_checkin, "field 'mIv_picture'");
        view = finder.findRequiredView(source, R.id.tv_item_activity_checkin_name, "field 'mTv_name'");
        target.mTv_name = finder.castView(view, R.id.tv_item_activity_checkin_name, "field 'mTv_name'");
        view = finder.findRequiredView(source, R.id.tv_item_activity_checkin_time, "field 'mTv_time'");
        target.mTv_time = finder.castView(view, R.id.tv_item_activity_checkin_time, "field 'mTv_time'");
        view = finder.findRequiredView(source, R.id.tv_item_activity_checkin_place, "field 'mTv_place'");
        target.mTv_place = finder.castView(view, R.id.tv_item_activity_checkin_place, "field 'mTv_place'");
        view = finder.findRequiredView(source, R.id.tv_item_activity_checkin_completion, "field 'mTv_completion'");
        target.mTv_completion = finder.castView(view, R.id.tv_item_activity_checkin_completion, "field 'mTv_completion'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields stay null until bind runs again on a new source.
        target.mIv_picture = null;
        target.mTv_name = null;
        target.mTv_time = null;
        target.mTv_place = null;
        target.mTv_completion = null;
    }
}
