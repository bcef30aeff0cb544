/*
 * Connects the views of an order item row to the matching fields of an OrderItemHolder through
 * ButterKnife's Finder, and clears those fields again. bind looks up each id in the source with
 * findRequiredView and then casts the view to the field's declared type with castView. unbind sets
 * every field that bind filled back to null. The quoted field name in each call identifies the
 * field when a lookup or cast fails.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class OrderItemHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.OrderItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable serves every lookup. Each result is stored in its field before the
        // next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.iv_item_order_picture, "field 'mIv_picture'");
        target.mIv_picture = finder.castView(view, R.id.iv_item_order_picture, "field 'mIv_picture'");
        view = finder.findRequiredView(source, R.id.tv_item_order_name, "field 'mTv_name'");
        target.mTv_name = finder.castView(view, R.id.tv_item_order_name, "field 'mTv_name'");
        view = finder.findRequiredView(source, R.id.tv_item_order_type, "field 'mTv_type'");
        target.mTv_type = finder.castView(view, R.id.tv_item_order_type, "field 'mTv_type'");
        view = finder.findRequiredView(source, R.id.tv_item_order_price, "field 'mTv_price'");
        target.mTv_price = finder.castView(view, R.id.tv_item_order_price, "field 'mTv_price'");
        view = finder.findRequiredView(source, R.id.tv_item_order_count, "field 'mTv_count'");
        target.mTv_count = finder.castView(view, R.id.tv_item_order_count, "field 'mTv_count'");
        view = finder.findRequiredView(source, R.id.view_short, "field 'mView_short'");
        // mView_short and mView_long are plain View fields, so the found view is assigned directly
        // without castView.
        target.mView_short = view;
        view = finder.findRequiredView(source, R.id.view_long, "field 'mView_long'");
        target.mView_long = view;
        view = finder.findRequiredView(source, R.id.nslv_item_order_qr, "field 'mNslv_qr'");
        target.mNslv_qr = finder.castView(view, R.id.nslv_item_order_qr, "field 'mNslv_qr'");
        view = finder.findRequiredView(source, R.id.tv_item_order_address, "field 'mTv_address'");
        target.mTv_address = finder.castView(view, R.id.tv_item_order_address, "field 'mTv_address'");
        view = finder.findRequiredView(source, R.id.rl_item_order_item, "field 'mRl_item'");
        target.mRl_item = finder.castView(view, R.id.rl_item_order_item, "field 'mRl_item'");
        view = finder.findRequiredView(source, R.id.tv_item_order_origin_price, "field 'mTv_originPrice'");
        target.mTv_originPrice = finder.castView(view, R.id.tv_item_order_origin_price, "field 'mTv_originPrice'");
    }

    @Override
    public void unbind(T target) {
        // Dropping all eleven references releases the holder's hold on the row's views. bind has
        // to run again before any of these fields is used.
        target.mIv_picture = null;
        target.mTv_name = null;
        target.mTv_type = null;
        target.mTv_price = null;
        target.mTv_count = null;
        target.mView_short = null;
        target.mView_long = null;
        target.mNslv_qr = null;
        target.mTv_address = null;
        target.mRl_item = null;
        target.mTv_originPrice = null;
    }
}
