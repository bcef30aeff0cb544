/*
 * Connects TAndCClassDetailActivity's thirteen annotated view fields to the inflated layout and
 * releases them again. bind fetches each id as a required view, so a missing id fails with the
 * quoted field name in the error. It casts each view to the field type before assigning it. unbind
 * nulls the same thirteen fields.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class TAndCClassDetailActivity$$ViewBinder<T extends TAndCClassDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
    target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.tv_course, "field 'mTvCourse'");
    target.mTvCourse = finder.castView(view, R.id.tv_course, "field 'mTvCourse'");
    view = finder.findRequiredView(source, R.id.tv_text_role_type, "field 'mTvRoleType'");
    target.mTvRoleType = finder.castView(view, R.id.tv_text_role_type, "field 'mTvRoleType'");
    // rl_course is stored without a cast because its field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.rl_course, "field 'mRlCourse'");
    target.mRlCourse = view;
    // The child-name field is bound to tv_role_type, while the role-type label field takes
    // tv_text_role_type. Swapping these ids would swap which text showClassInfo writes where.
    view = finder.findRequiredView(source, R.id.tv_role_type, "field 'mTvChildName'");
    target.mTvChildName = finder.castView(view, R.id.tv_role_type, "field 'mTvChildName'");
    view = finder.findRequiredView(source, R.id.sl_class_detail, "field 'mSl_detail'");
    target.mSl_detail = finder.castView(view, R.id.sl_class_detail, "field 'mSl_detail'");
    view = finder.findRequiredView(source, R.id.tv_course_member, "field 'mTv_member'");
    target.mTv_member = finder.castView(view, R.id.tv_course_member, "field 'mTv_member'");
    view = finder.findRequiredView(source, R.id.rl_member, "field 'mRl_member'");
    target.mRl_member = finder.castView(view, R.id.rl_member, "field 'mRl_member'");
    view = finder.findRequiredView(source, R.id.siv_tandc_class_qr, "field 'mSiv_qr'");
    target.mSiv_qr = finder.castView(view, R.id.siv_tandc_class_qr, "field 'mSiv_qr'");
    view = finder.findRequiredView(source, R.id.siv_tandc_class_share, "field 'mSiv_share'");
    target.mSiv_share = finder.castView(view, R.id.siv_tandc_class_share, "field 'mSiv_share'");
  }

  /**
   * Every field set in bind is nulled here, so the activity keeps no references to views of a
   * torn-down layout.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvSchoolName = null;
    target.mTvClassName = null;
    target.mTvCode = null;
    target.mTvCourse = null;
    target.mTvRoleType = null;
    target.mRlCourse = null;
    target.mTvChildName = null;
    target.mSl_detail = null;
    target.mTv_member = null;
    target.mRl_member = null;
    target.mSiv_qr = null;
    target.mSiv_share = null;
  }
}
