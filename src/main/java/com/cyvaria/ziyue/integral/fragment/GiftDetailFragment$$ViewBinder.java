/*
 * Attaches GiftDetailFragment's five view fields to the inflated layout. bind finds each required
 * view by id in source and casts it into the matching field; unbind clears them all, so the
 * fragment holds no view references afterwards.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class GiftDetailFragment$$ViewBinder<T extends GiftDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, so the layout
    // must contain all five ids.
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.bt_exchange, "field 'mBtExchange'");
    target.mBtExchange = finder.castView(view, R.id.bt_exchange, "field 'mBtExchange'");
  }

  @Override public void unbind(T target) {
    // Every field set in bind is reset here, so a field added to one method must also be added to
    // the other.
    target.mIvPicture = null;
    target.mTvPrice = null;
    target.mTvDesc = null;
    target.mTvTitle = null;
    target.mBtExchange = null;
  }
}
