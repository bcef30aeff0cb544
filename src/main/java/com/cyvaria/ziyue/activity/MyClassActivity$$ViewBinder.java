/*
 * ButterKnife ViewBinder for MyClassActivity. bind finds the title text, the add icon and the
 * class list by id in source, casts each one to its field type and assigns it, failing if any view
 * is absent. unbind sets the three fields back to null.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class MyClassActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.MyClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = finder.findRequiredView(source, R.id.lv_class, "field 'mLvClass'");
    target.mLvClass = finder.castView(view, R.id.lv_class, "field 'mLvClass'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mLvClass = null;
  }
}
