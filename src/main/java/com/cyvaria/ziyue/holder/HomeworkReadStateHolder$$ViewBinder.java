/*
 * Binds a HomeworkReadStateHolder's four view fields to views found by id in a source view, and
 * nulls them on unbind. Each lookup is required, so a missing id makes binding fail with a message
 * naming the field.
 */
package com.cyvaria.ziyue.holder;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class HomeworkReadStateHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.HomeworkReadStateHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mNTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mNTvName'"), R.id.tv_name, "field 'mNTvName'");
    target.mIvHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'"), R.id.iv_head, "field 'mIvHead'");
    target.mTvFeedBack = finder.castView(finder.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedBack'"), R.id.tv_feedback, "field 'mTvFeedBack'");
    target.mIvMore = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
  }

  @Override public void unbind(T target) {
    target.mNTvName = null;
    target.mIvHead = null;
    target.mTvFeedBack = null;
    target.mIvMore = null;
  }
}
