/*
 * Binds the four views of a class search result row onto a SearchClassHolder by id, and nulls them
 * again on unbind.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class SearchClassHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.SearchClassHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when the id is missing. castView fails the same
    // way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_item_search_class_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_search_class_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_item_search_class_code, "field 'mTv_code'");
    target.mTv_code = finder.castView(view, R.id.tv_item_search_class_code, "field 'mTv_code'");
    view = finder.findRequiredView(source, R.id.tv_item_search_class_master, "field 'mTv_master'");
    target.mTv_master = finder.castView(view, R.id.tv_item_search_class_master, "field 'mTv_master'");
    view = finder.findRequiredView(source, R.id.rl_item_search_class, "field 'mRl_class'");
    target.mRl_class = finder.castView(view, R.id.rl_item_search_class, "field 'mRl_class'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the four fields that bind set.
    target.mTv_name = null;
    target.mTv_code = null;
    target.mTv_master = null;
    target.mRl_class = null;
  }
}
