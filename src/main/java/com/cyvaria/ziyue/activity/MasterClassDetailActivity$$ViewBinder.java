/*
 * Implements ButterKnife's ViewBinder for MasterClassDetailActivity. bind looks up each view by id
 * in source, casts it to the type of its target field and stores it there. unbind clears the same
 * nine fields. The quoted field names only label error messages, and the set of fields has to
 * match the activity's @Bind fields.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class MasterClassDetailActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.MasterClassDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so a layout
    // without any of these views fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
    target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    // The tv_role view is stored in mTvVerify, which is the field showClassInfo fills with the
    // join-rule text.
    view = finder.findRequiredView(source, R.id.tv_role, "field 'mTvVerify'");
    target.mTvVerify = finder.castView(view, R.id.tv_role, "field 'mTvVerify'");
    view = finder.findRequiredView(source, R.id.tv_course, "field 'mTvCourse'");
    target.mTvCourse = finder.castView(view, R.id.tv_course, "field 'mTvCourse'");
    view = finder.findRequiredView(source, R.id.sl_master_class_detail, "field 'mSl_detail'");
    target.mSl_detail = finder.castView(view, R.id.sl_master_class_detail, "field 'mSl_detail'");
    view = finder.findRequiredView(source, R.id.tv_course_member, "field 'mTv_member'");
    target.mTv_member = finder.castView(view, R.id.tv_course_member, "field 'mTv_member'");
    view = finder.findRequiredView(source, R.id.rl_member, "field 'mRl_member'");
    target.mRl_member = finder.castView(view, R.id.rl_member, "field 'mRl_member'");
  }

  /**
   * Nulls each field so the activity no longer holds the views once it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvSchoolName = null;
    target.mTvClassName = null;
    target.mTvCode = null;
    target.mTvVerify = null;
    target.mTvCourse = null;
    target.mSl_detail = null;
    target.mTv_member = null;
    target.mRl_member = null;
  }
}
