/*
 * Lets ButterKnife fill and clear the eight view fields of ChildDetailActivity: title, operator
 * text, top bar, avatar, name, kinship, class list and the detail row. bind finds each view by id
 * in the source and casts it to the field's type. unbind nulls all eight.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChildDetailActivity$$ViewBinder<T extends ChildDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error naming the field when an id is missing from
   * activity_child_detail. castView raises one when the view found is not of the field's declared
   * type, such as an ImageView for the avatar or a ListView for the class list. This makes layout
   * mismatches fail as soon as the screen binds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.iv_child_detail_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_child_detail_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_child_detail_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_child_detail_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_child_detail_kinship, "field 'mTv_kinship'");
    target.mTv_kinship = finder.castView(view, R.id.tv_child_detail_kinship, "field 'mTv_kinship'");
    view = finder.findRequiredView(source, R.id.lv_child_detail_class, "field 'mLv_class'");
    target.mLv_class = finder.castView(view, R.id.lv_child_detail_class, "field 'mLv_class'");
    view = finder.findRequiredView(source, R.id.rl_child_detail, "field 'mRl_detail'");
    target.mRl_detail = finder.castView(view, R.id.rl_child_detail, "field 'mRl_detail'");
  }

  /**
   * Clears exactly the fields set in bind, so nothing bound outlives the unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mRlTop = null;
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mTv_kinship = null;
    target.mLv_class = null;
    target.mRl_detail = null;
  }
}
