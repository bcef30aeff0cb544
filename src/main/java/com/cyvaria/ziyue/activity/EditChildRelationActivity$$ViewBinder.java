/*
 * Binds EditChildRelationActivity's back and add icons, title, operator text, top bar and relation
 * field by id, and nulls all six in unbind.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class EditChildRelationActivity$$ViewBinder<T extends EditChildRelationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id must exist in the activity's layout with the field's view type. A missing id or a
    // wrong type makes ButterKnife throw an exception naming the quoted field.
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
    view = finder.findRequiredView(source, R.id.et_relation, "field 'mEt_relation'");
    target.mEt_relation = finder.castView(view, R.id.et_relation, "field 'mEt_relation'");
  }

  /**
   * The fields go back to null in the same order they were bound, so the target holds no view
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mTvOperator = null;
    target.mRlTop = null;
    target.mEt_relation = null;
  }
}
