/*
 * Binds IntegralExchangeHolder's name, price and time text views by id from a source view, failing
 * with the field name if any is missing, and nulls all three on unbind.
 */
package com.cyvaria.ziyue.holder;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class IntegralExchangeHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.IntegralExchangeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvTime = null;
  }
}
