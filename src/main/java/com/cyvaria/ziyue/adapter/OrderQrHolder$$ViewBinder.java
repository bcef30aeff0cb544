/*
 * Connects the four views of an OrderQrHolder row to its fields by resource id, and nulls them on
 * unbind so the holder drops its view references.
 */
package com.cyvaria.ziyue.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class OrderQrHolder$$ViewBinder<T extends OrderQrHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_order_qr, "field 'mTv_code'");
    target.mTv_code = finder.castView(view, R.id.tv_item_order_qr, "field 'mTv_code'");
    view = finder.findRequiredView(source, R.id.iv_item_order_qr, "field 'mIv_qr'");
    target.mIv_qr = finder.castView(view, R.id.iv_item_order_qr, "field 'mIv_qr'");
    view = finder.findRequiredView(source, R.id.view_short, "field 'mView_short'");
    // The two divider fields are plain View, so they take the found view directly; only the text
    // and image fields go through castView.
    target.mView_short = view;
    view = finder.findRequiredView(source, R.id.view_long, "field 'mView_long'");
    target.mView_long = view;
  }

  @Override
  public void unbind(T target) {
    target.mTv_code = null;
    target.mIv_qr = null;
    target.mView_short = null;
    target.mView_long = null;
  }
}
