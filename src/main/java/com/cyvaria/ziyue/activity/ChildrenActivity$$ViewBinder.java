/*
 * Lets ButterKnife fill and clear the six view fields of ChildrenActivity: back and add icons,
 * title, operator text, top bar and the children list. bind casts each view found by id into its
 * field, and unbind nulls them.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChildrenActivity$$ViewBinder<T extends ChildrenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id in activity_children makes findRequiredView fail with the quoted field name. A
   * view of the wrong type makes castView fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.lv_children, "field 'mLv_children'");
    target.mLv_children = finder.castView(view, R.id.lv_children, "field 'mLv_children'");
  }

  /**
   * Nulls the same six fields in the same order that bind filled them.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mTvOperator = null;
    target.mRlTop = null;
    target.mLv_children = null;
  }
}
