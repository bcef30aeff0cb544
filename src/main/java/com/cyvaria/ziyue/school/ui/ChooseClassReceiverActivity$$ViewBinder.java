/*
 * Looks up the list view, title and header action of a ChooseClassReceiverActivity by id and
 * stores them in its fields, then clears them on unbind. bind must run before the activity uses
 * these fields, and a missing id fails with the quoted field name.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChooseClassReceiverActivity$$ViewBinder<T extends com.cyvaria.ziyue.school.ui.ChooseClassReceiverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_receiver, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_receiver, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
  }

  /**
   * Clears all three fields set in bind so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTvTitle = null;
    target.mTvOperator = null;
  }
}
