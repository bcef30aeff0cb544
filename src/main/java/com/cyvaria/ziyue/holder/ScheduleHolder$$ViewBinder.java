/*
 * Binds the single schedule text view of a ScheduleHolder row by id through ButterKnife's Finder,
 * casting it to TextView. unbind nulls that field.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ScheduleHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.ScheduleHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_item_schedule, "field 'mTv_schedule'");
        target.mTv_schedule = finder.castView(view, R.id.tv_item_schedule, "field 'mTv_schedule'");
    }

    @Override
    public void unbind(T target) {
        target.mTv_schedule = null;
    }
}
