/*
 * Binds the web view with id wv_activity_introduce to the introduce fragment's mWv field, failing
 * when that view is absent, and clears the field on unbind.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivityIntroduceFragment$$ViewBinder<T extends ActivityIntroduceFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_activity_introduce, "field 'mWv'");
    target.mWv = finder.castView(view, R.id.wv_activity_introduce, "field 'mWv'");
  }

  @Override
  public void unbind(T target) {
    target.mWv = null;
  }
}
