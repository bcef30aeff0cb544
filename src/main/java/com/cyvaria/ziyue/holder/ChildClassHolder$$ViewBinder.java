/*
 * Connects a ChildClassHolder's three view fields to views in an inflated row and clears them
 * again. bind looks up each required id in source and casts only the name view to TextView. unbind
 * sets all three fields back to null.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChildClassHolder$$ViewBinder<T extends ChildClassHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup passes a field label, which ButterKnife uses in its error if that view is
    // absent.
    view = finder.findRequiredView(source, R.id.child_class_short, "field 'view_short'");
    target.view_short = view;
    view = finder.findRequiredView(source, R.id.child_class_long, "field 'view_long'");
    target.view_long = view;
    view = finder.findRequiredView(source, R.id.tv_item_child_class_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_child_class_name, "field 'mTv_name'");
  }

  @Override public void unbind(T target) {
    target.view_short = null;
    target.view_long = null;
    target.mTv_name = null;
  }
}
