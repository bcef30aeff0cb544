/*
 * Binds the two views of a pull-select row, the text and the check image, into
 * NoticePullSelecterHolder's fields by id, casting each one to its field's type. unbind sets both
 * fields back to null.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class NoticePullSelecterHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.NoticePullSelecterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.week, "field 'mTvWeek'");
    target.mTvWeek = finder.castView(view, R.id.week, "field 'mTvWeek'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheck'");
    target.mIvCheck = finder.castView(view, R.id.iv_check, "field 'mIvCheck'");
  }

  @Override public void unbind(T target) {
    target.mTvWeek = null;
    target.mIvCheck = null;
  }
}
