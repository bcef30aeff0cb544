/*
 * Binds the three text views of a give-record row, amount, name and time, to GiveRecordHolder's
 * fields by resource id, and clears them again on unbind.
 */
package com.cyvaria.ziyue.give.holder;

import android.view.View;

import com.cyvaria.ziyue.R;

public class GiveRecordHolder$$ViewBinder<T extends com.cyvaria.ziyue.give.holder.GiveRecordHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name when the id is absent, and castView checks
    // the found view against the field's type.
    target.mTvZiyueBean = finder.castView((View) finder.findRequiredView(source, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'"), R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.mTvZiyueBean = null;
    target.mTvName = null;
    target.mTvTime = null;
  }
}
