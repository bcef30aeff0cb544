/*
 * Fills OrderActivityTagActivity's tab indicator and view pager from the inflated layout, where
 * initViews later links the two, and sets both fields to null on unbind.
 */
package com.cyvaria.ziyue.order.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class OrderActivityTagActivity$$ViewBinder<T extends com.cyvaria.ziyue.order.ui.OrderActivityTagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id fails here with the quoted field name, before initViews touches either
        // view.
        target.mTpi_order = finder.castView((View) finder.findRequiredView(source, R.id.tpi_order, "field 'mTpi_order'"), R.id.tpi_order, "field 'mTpi_order'");
        target.mVp_order = finder.castView((View) finder.findRequiredView(source, R.id.vp_order, "field 'mVp_order'"), R.id.vp_order, "field 'mVp_order'");
    }

    @Override
    public void unbind(T target) {
        target.mTpi_order = null;
        target.mVp_order = null;
    }
}
