/*
 * Binds the index text view of a ScheduleIndexHolder row by id through ButterKnife's Finder,
 * casting it to TextView. unbind nulls that field.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ScheduleIndexHolder$$ViewBinder<T extends ScheduleIndexHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_item_schedule_index, "field 'mTv_index'");
        target.mTv_index = finder.castView(view, R.id.tv_item_schedule_index, "field 'mTv_index'");
    }

    @Override
    public void unbind(T target) {
        target.mTv_index = null;
    }
}
