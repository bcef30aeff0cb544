/*
 * Connects ChildrenFragment's list field to its layout: bind looks up the required lv_children
 * view in the given source and casts it into mLvChildren, and unbind sets that field back to null.
 */
package com.cyvaria.ziyue.child.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChildrenFragment$$ViewBinder<T extends com.cyvaria.ziyue.child.fragment.ChildrenFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_children, "field 'mLvChildren'");
    target.mLvChildren = finder.castView(view, R.id.lv_children, "field 'mLvChildren'");
  }

  @Override public void unbind(T target) {
    target.mLvChildren = null;
  }
}
