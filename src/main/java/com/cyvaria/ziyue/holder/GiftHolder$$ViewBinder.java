/*
 * Connects a GiftHolder's five view fields to views found by id under a source view, and clears
 * them again on unbind so the holder stops referring to those views.
 */
package com.cyvaria.ziyue.holder;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class GiftHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.GiftHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids makes ButterKnife fail with a
   * message naming the field; castView then gives each found View the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvPicture = finder.castView(finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'"), R.id.iv_picture, "field 'mIvPicture'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mPbExchange = finder.castView(finder.findRequiredView(source, R.id.pb_exchange, "field 'mPbExchange'"), R.id.pb_exchange, "field 'mPbExchange'");
    target.mTvExchange = finder.castView(finder.findRequiredView(source, R.id.tv_exchange, "field 'mTvExchange'"), R.id.tv_exchange, "field 'mTvExchange'");
  }

  @Override public void unbind(T target) {
    target.mIvPicture = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mPbExchange = null;
    target.mTvExchange = null;
  }
}
