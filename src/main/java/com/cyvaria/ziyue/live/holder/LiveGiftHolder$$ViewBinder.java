/*
 * Looks up the iv_picture, tv_name and tv_ziyue_bean views and casts them into the holder's three
 * fields; findRequiredView fails, naming the field, if any id is missing.
 */
package com.cyvaria.ziyue.live.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class LiveGiftHolder$$ViewBinder<T extends com.cyvaria.ziyue.live.holder.LiveGiftHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
    target.mTvZiyueBean = finder.castView(view, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
  }

  /**
   * Nulls all three references so the holder keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvPicture = null;
    target.mTvName = null;
    target.mTvZiyueBean = null;
  }
}
