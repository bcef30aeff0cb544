/*
 * Fills a ChooseClassHolder's four fields from the views in source. The group name and member
 * count are cast to TextView, while the two divider views stay plain View. unbind nulls all four
 * so the holder stops referencing them.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChooseClassHolder$$ViewBinder<T extends ChooseClassHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_choose_class_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_choose_class_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_item_choose_class_count, "field 'mTv_count'");
    target.mTv_count = finder.castView(view, R.id.tv_item_choose_class_count, "field 'mTv_count'");
    // The divider views need no cast because their fields are declared as View.
    view = finder.findRequiredView(source, R.id.item_choose_class_short, "field 'mView_short'");
    target.mView_short = view;
    view = finder.findRequiredView(source, R.id.item_choose_class_long, "field 'mView_long'");
    target.mView_long = view;
  }

  @Override public void unbind(T target) {
    target.mTv_name = null;
    target.mTv_count = null;
    target.mView_short = null;
    target.mView_long = null;
  }
}
