/*
 * Binds EditChildNameActivity's title, operator text, top bar and name field by id, and sets the
 * same four fields to null in unbind.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class EditChildNameActivity$$ViewBinder<T extends EditChildNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    // et_edit_child_name must exist in the layout as an EditText. Otherwise findRequiredView or
    // castView throws with the quoted field name, and the activity cannot bind its views.
    view = finder.findRequiredView(source, R.id.et_edit_child_name, "field 'mEt_name'");
    target.mEt_name = finder.castView(view, R.id.et_edit_child_name, "field 'mEt_name'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mRlTop = null;
    target.mEt_name = null;
  }
}
