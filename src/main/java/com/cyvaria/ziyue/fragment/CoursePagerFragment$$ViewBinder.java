/*
 * Binds the title text, the back icon and the five setting items of CoursePagerFragment to views
 * found by id, and clears those fields on unbind. Each lookup is required, so a layout lacking any
 * of these ids makes bind fail.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.SettingItemView;

public class CoursePagerFragment$$ViewBinder<T extends com.cyvaria.ziyue.fragment.CoursePagerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView and then passed through castView, which checks the
   * view against the field's declared type; the description string names the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.siv_syllabus, "field 'mSivSyllabus'");
    target.mSivSyllabus = finder.castView(view, R.id.siv_syllabus, "field 'mSivSyllabus'");
    view = finder.findRequiredView(source, R.id.siv_notice, "field 'mSivNotice'");
    target.mSivNotice = finder.castView(view, R.id.siv_notice, "field 'mSivNotice'");
    view = finder.findRequiredView(source, R.id.siv_leave, "field 'mSivLeave'");
    target.mSivLeave = finder.castView(view, R.id.siv_leave, "field 'mSivLeave'");
    view = finder.findRequiredView(source, R.id.siv_score, "field 'mSivScore'");
    target.mSivScore = finder.castView(view, R.id.siv_score, "field 'mSivScore'");
    view = finder.findRequiredView(source, R.id.siv_homework, "field 'mSivHomework'");
    target.mSivHomework = finder.castView(view, R.id.siv_homework, "field 'mSivHomework'");
  }

  /**
   * Sets all seven fields back to null, so a fragment that reuses its root view must bind again
   * before touching them.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mSivSyllabus = null;
    target.mSivNotice = null;
    target.mSivLeave = null;
    target.mSivScore = null;
    target.mSivHomework = null;
  }
}
