/*
 * Binds the list, title and operator views of a ChooseClassReceiverActivity by resource id,
 * throwing through findRequiredView if any is missing from the layout; unbind nulls the same three
 * fields.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChooseClassReceiverActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.ChooseClassReceiverActivity> implements ButterKnife.ViewBinder<T> {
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
   * Must clear exactly the fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTvTitle = null;
    target.mTvOperator = null;
  }
}
