/*
 * Lets ButterKnife fill and clear the five TextView fields of CJoinClassActivity. bind looks up
 * each view by its resource id and casts it into the matching field. unbind sets the same five
 * fields back to null.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class CJoinClassActivity$$ViewBinder<T extends CJoinClassActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails at once if the layout lacks that id, and the quoted field
   * name goes into the error message. So a renamed or removed id in activity_c_join_class shows up
   * when the screen opens, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class, "field 'mTvClassName'");
    view = finder.findRequiredView(source, R.id.tv_class_code, "field 'mTvClassCode'");
    target.mTvClassCode = finder.castView(view, R.id.tv_class_code, "field 'mTvClassCode'");
    view = finder.findRequiredView(source, R.id.tv_master, "field 'mTvMaster'");
    target.mTvMaster = finder.castView(view, R.id.tv_master, "field 'mTvMaster'");
    view = finder.findRequiredView(source, R.id.tv_child_name, "field 'mTv_childName'");
    target.mTv_childName = finder.castView(view, R.id.tv_child_name, "field 'mTv_childName'");
  }

  /**
   * Nulling every bound field drops the activity's hold on its views, so the fields must not be
   * used after this runs.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvClassName = null;
    target.mTvClassCode = null;
    target.mTvMaster = null;
    target.mTv_childName = null;
  }
}
