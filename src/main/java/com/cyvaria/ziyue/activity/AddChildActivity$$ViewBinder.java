/*
 * Wires the eight annotated views of an AddChildActivity to their layout ids and clears them
 * again. bind looks up each id in source, casts the view to the field's type and stores it; unbind
 * sets the same eight fields back to null.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class AddChildActivity$$ViewBinder<T extends AddChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup; each findRequiredView runs before its castView,
    // and the quoted field name appears in the error if the id is absent from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    // The avatar image and the name and relation rows are the views AddChildActivity later makes
    // clickable, so all of them must be present.
    view = finder.findRequiredView(source, R.id.iv_add_child_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_add_child_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.rl_add_child_name, "field 'mRl_name'");
    target.mRl_name = finder.castView(view, R.id.rl_add_child_name, "field 'mRl_name'");
    view = finder.findRequiredView(source, R.id.rl_add_child_relation, "field 'mRl_relation'");
    target.mRl_relation = finder.castView(view, R.id.rl_add_child_relation, "field 'mRl_relation'");
    view = finder.findRequiredView(source, R.id.tv_add_child_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_add_child_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_add_child_relation, "field 'mTv_relation'");
    target.mTv_relation = finder.castView(view, R.id.tv_add_child_relation, "field 'mTv_relation'");
  }

  /**
   * Every field set in bind is cleared here, so a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mRlTop = null;
    target.mIv_avatar = null;
    target.mRl_name = null;
    target.mRl_relation = null;
    target.mTv_name = null;
    target.mTv_relation = null;
  }
}
