/*
 * Fills TopicHolder's seven annotated fields from the row view by id, and sets them to null in
 * unbind.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class TopicHolder$$ViewBinder<T extends TopicHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView raises an error naming the field if its id is absent from the layout;
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_topic_title, "field 'mTvTopicTitle'");
    target.mTvTopicTitle = finder.castView(view, R.id.tv_topic_title, "field 'mTvTopicTitle'");
    view = finder.findRequiredView(source, R.id.iv_author_pic, "field 'mAuthorPic'");
    target.mAuthorPic = finder.castView(view, R.id.iv_author_pic, "field 'mAuthorPic'");
    view = finder.findRequiredView(source, R.id.iv_topic_pic, "field 'mIvTopicPic'");
    target.mIvTopicPic = finder.castView(view, R.id.iv_topic_pic, "field 'mIvTopicPic'");
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'mTvAuthorName'");
    target.mTvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'mTvAuthorName'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
    target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
    // The two divider views are declared as plain View, so they are stored without castView.
    view = finder.findRequiredView(source, R.id.view_short, "field 'mView_short'");
    target.mView_short = view;
    view = finder.findRequiredView(source, R.id.view_long, "field 'mView_long'");
    target.mView_long = view;
  }

  /**
   * Once unbound, the holder's views are null and bindData must not run on it again.
   */
  @Override public void unbind(T target) {
    target.mTvTopicTitle = null;
    target.mAuthorPic = null;
    target.mIvTopicPic = null;
    target.mTvAuthorName = null;
    target.mTvData = null;
    target.mView_short = null;
    target.mView_long = null;
  }
}
