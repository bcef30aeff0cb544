/*
 * Binds the six views of a comment row, avatar, name, score bar, text, time and picture group, to
 * ActivityCommentHolder's fields by id, and nulls them on unbind.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import com.cyvaria.ziyue.R;

public class ActivityCommentHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.ActivityCommentHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mIvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    // castView checks each view's type, so in the layout rb_score must be a RatingBar and pgll_pic
    // must be a PhotoGroupLinearLayout.
    target.mRbScore = finder.castView((View) finder.findRequiredView(source, R.id.rb_score, "field 'mRbScore'"), R.id.rb_score, "field 'mRbScore'");
    target.mTvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mPgllPic = finder.castView((View) finder.findRequiredView(source, R.id.pgll_pic, "field 'mPgllPic'"), R.id.pgll_pic, "field 'mPgllPic'");
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mRbScore = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mPgllPic = null;
  }
}
