/*
 * Binds the eight view fields of MasterClassDetailActivity to their layout ids and releases them
 * again. Each lookup goes through findRequiredView, so a layout that lacks one of these ids makes
 * bind fail with the quoted field name. castView then converts the found view to the field's
 * declared type: SettingItemView for the five setting rows, ScrollView for the detail container
 * and TextView for the title and button. unbind nulls the same eight fields.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.SettingItemView;

public class MasterClassDetailActivity$$ViewBinder<T extends MasterClassDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.siv_school_name, "field 'mSivSchoolName'");
    target.mSivSchoolName = finder.castView(view, R.id.siv_school_name, "field 'mSivSchoolName'");
    view = finder.findRequiredView(source, R.id.siv_class_name, "field 'mSivClassName'");
    target.mSivClassName = finder.castView(view, R.id.siv_class_name, "field 'mSivClassName'");
    view = finder.findRequiredView(source, R.id.siv_course_name, "field 'mSivCourseName'");
    target.mSivCourseName = finder.castView(view, R.id.siv_course_name, "field 'mSivCourseName'");
    // The id sl_master_class_detail does not match the field name mSl_detail; the description
    // string names the field, so a failure points to it.
    view = finder.findRequiredView(source, R.id.sl_master_class_detail, "field 'mSl_detail'");
    target.mSl_detail = finder.castView(view, R.id.sl_master_class_detail, "field 'mSl_detail'");
    view = finder.findRequiredView(source, R.id.siv_class_member, "field 'mSivClassMember'");
    target.mSivClassMember = finder.castView(view, R.id.siv_class_member, "field 'mSivClassMember'");
    view = finder.findRequiredView(source, R.id.siv_role_type, "field 'mSivRoleType'");
    target.mSivRoleType = finder.castView(view, R.id.siv_role_type, "field 'mSivRoleType'");
    view = finder.findRequiredView(source, R.id.tv_dissolve_class, "field 'mTvDissolveClass'");
    target.mTvDissolveClass = finder.castView(view, R.id.tv_dissolve_class, "field 'mTvDissolveClass'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mSivSchoolName = null;
    target.mSivClassName = null;
    target.mSivCourseName = null;
    target.mSl_detail = null;
    target.mSivClassMember = null;
    target.mSivRoleType = null;
    target.mTvDissolveClass = null;
  }
}
