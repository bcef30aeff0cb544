/*
 * Binds SearchSchoolHolder's single text field by the tv_school_name id, failing if that view is
 * missing, and clears it again in unbind.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class SearchSchoolHolder$$ViewBinder<T extends SearchSchoolHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mSchoolName'");
    target.mSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mSchoolName'");
  }

  @Override public void unbind(T target) {
    target.mSchoolName = null;
  }
}
