/*
 * Binds and releases the four TextView fields of a RechargeRecordHolder by resource id.
 */
package com.cyvaria.ziyue.recharge.holder;

import android.view.View;

import com.cyvaria.ziyue.R;

public class RechargeRecordHolder$$ViewBinder<T extends com.cyvaria.ziyue.recharge.holder.RechargeRecordHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView, which fails with an error naming the field if
   * the id is absent from source, then castView converts the view to the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
    target.mTvZiyueBean = finder.castView(view, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  /**
   * Nulls every bound field so the holder stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.mTvPrice = null;
    target.mTvZiyueBean = null;
    target.mTvStatus = null;
    target.mTvTime = null;
  }
}
