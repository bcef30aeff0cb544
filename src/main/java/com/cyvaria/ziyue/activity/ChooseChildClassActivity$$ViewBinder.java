/*
 * Lets ButterKnife fill and clear the list, title and operator fields of ChooseChildClassActivity,
 * using ids from the layout the activity loads.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChooseChildClassActivity$$ViewBinder<T extends ChooseChildClassActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is missing. This covers
   * lv_receiver, which backs mListView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_receiver, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_receiver, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTvTitle = null;
    target.mTvOperator = null;
  }
}
