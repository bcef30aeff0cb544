/*
 * Copies OrderActivity's two setting-item views out of the inflated layout into its fields on bind
 * and sets them back to null on unbind, so that initViews can attach click listeners to them.
 */
package com.cyvaria.ziyue.order.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class OrderActivity$$ViewBinder<T extends com.cyvaria.ziyue.order.ui.OrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // If the id is missing from the layout, findRequiredView fails and reports the quoted
        // field name.
        target.mSivActivity = finder.castView((View) finder.findRequiredView(source, R.id.siv_activity, "field 'mSivActivity'"), R.id.siv_activity, "field 'mSivActivity'");
        target.mSivVideo = finder.castView((View) finder.findRequiredView(source, R.id.siv_video, "field 'mSivVideo'"), R.id.siv_video, "field 'mSivVideo'");
    }

    @Override
    public void unbind(T target) {
        target.mSivActivity = null;
        target.mSivVideo = null;
    }
}
