/*
 * Binds the twelve views of EditChildActivity's layout to its fields by id, and nulls every one of
 * them in unbind. Both halves list the same fields in the same order, so a field added to one must
 * also be added to the other.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class EditChildActivity$$ViewBinder<T extends EditChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The top-bar views come first: the back icon, title, add icon, operator text and the bar
    // layout. Any missing id or wrong view type makes ButterKnife throw, naming the field from the
    // quoted string.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    // Next come the form views: the avatar image, the icons and clickable rows for name and
    // relation, and the text views that show the current name and relation.
    view = finder.findRequiredView(source, R.id.iv_add_child_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_add_child_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.iv_add_child_name, "field 'mIv_name'");
    target.mIv_name = finder.castView(view, R.id.iv_add_child_name, "field 'mIv_name'");
    view = finder.findRequiredView(source, R.id.iv_add_child_relation, "field 'mIv_relation'");
    target.mIv_relation = finder.castView(view, R.id.iv_add_child_relation, "field 'mIv_relation'");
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
   * After this every bound field is null, so code that runs after unbinding must not touch them.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mTvOperator = null;
    target.mRlTop = null;
    target.mIv_avatar = null;
    target.mIv_name = null;
    target.mIv_relation = null;
    target.mRl_name = null;
    target.mRl_relation = null;
    target.mTv_name = null;
    target.mTv_relation = null;
  }
}
