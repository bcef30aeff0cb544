/*
 * Connects LeaveDetailActivity's six view fields to the views in its layout and clears them again.
 * bind looks up each id in source through the finder, which fails with the quoted field
 * description when the view is absent, and then casts the view to the field's declared type.
 * unbind sets the same six fields back to null, so the activity stops holding the views.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

public class LeaveDetailActivity$$ViewBinder<T extends LeaveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'");
    target.mTvReceiver = finder.castView(view, R.id.tv_receiver, "field 'mTvReceiver'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroup'");
    target.mImageGroup = finder.castView(view, R.id.imageGroup, "field 'mImageGroup'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
  }

  /**
   * Must match bind field for field; a field left out here would keep its view referenced after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvReceiver = null;
    target.mTvContent = null;
    target.mImageGroup = null;
    target.mListView = null;
    target.mTvOperator = null;
  }
}
