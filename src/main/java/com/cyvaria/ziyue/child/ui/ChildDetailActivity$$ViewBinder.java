/*
 * Connects ChildDetailActivity's four view fields to its layout. bind looks up each required view
 * by id in the source (the avatar image, the name and kinship texts and the class list) and casts
 * it into the matching field. The quoted field name goes with each lookup for use in error
 * messages. unbind sets all four fields back to null so the views are not held after teardown.
 */
package com.cyvaria.ziyue.child.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChildDetailActivity$$ViewBinder<T extends com.cyvaria.ziyue.child.ui.ChildDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_child_detail_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_child_detail_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_child_detail_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_child_detail_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_child_detail_kinship, "field 'mTv_kinship'");
    target.mTv_kinship = finder.castView(view, R.id.tv_child_detail_kinship, "field 'mTv_kinship'");
    view = finder.findRequiredView(source, R.id.lv_child_detail_class, "field 'mLv_class'");
    target.mLv_class = finder.castView(view, R.id.lv_child_detail_class, "field 'mLv_class'");
  }

  @Override public void unbind(T target) {
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mTv_kinship = null;
    target.mLv_class = null;
  }
}
