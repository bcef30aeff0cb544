/*
 * Wires a ChildrenHolder's avatar ImageView and name TextView to the views with matching ids in
 * source, casting each found view to its field's type. unbind drops both references by setting
 * them to null.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChildrenHolder$$ViewBinder<T extends ChildrenHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_children_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_item_children_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_item_children_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_children_name, "field 'mTv_name'");
  }

  @Override public void unbind(T target) {
    target.mIv_avatar = null;
    target.mTv_name = null;
  }
}
