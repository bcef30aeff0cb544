/*
 * Binds the teacher join-class screen's six widgets from a layout source into the activity's
 * fields, and unbind clears the same six so the activity holds no views afterward.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class TJoinClassActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.TJoinClassActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws with the quoted field description if the layout lacks the id or the view
   * has the wrong type, so the layout must keep all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.tv_t_join_class_school_name, "field 'mTv_school'");
    target.mTv_school = finder.castView(view, R.id.tv_t_join_class_school_name, "field 'mTv_school'");
    view = finder.findRequiredView(source, R.id.tv_t_join_class_master_name, "field 'mTv_master'");
    target.mTv_master = finder.castView(view, R.id.tv_t_join_class_master_name, "field 'mTv_master'");
    view = finder.findRequiredView(source, R.id.tv_t_join_class_code, "field 'mTv_code'");
    target.mTv_code = finder.castView(view, R.id.tv_t_join_class_code, "field 'mTv_code'");
  }

  /**
   * Nulls exactly the fields bind set; a field added to one method must be added to the other.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mRlTop = null;
    target.mTv_school = null;
    target.mTv_master = null;
    target.mTv_code = null;
  }
}
