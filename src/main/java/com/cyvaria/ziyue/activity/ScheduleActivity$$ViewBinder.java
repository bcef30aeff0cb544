/*
 * Binds the fourteen views of the schedule layout onto a ScheduleActivity: the top-bar views, the
 * month label, seven day-header text views and the timetable grid. It nulls them all on unbind.
 * Lookups go through findRequiredView, so a missing id or a view of the wrong type fails when
 * binding instead of later at first use.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ScheduleActivity$$ViewBinder<T extends ScheduleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view by id and then casts it to the field's declared type. The
   * quoted description names the field in any error raised.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The month label and the seven header views below are filled by ScheduleActivity.showDates,
    // which needs all of them bound first.
    view = finder.findRequiredView(source, R.id.tv_schedule_month, "field 'mTv_month'");
    target.mTv_month = finder.castView(view, R.id.tv_schedule_month, "field 'mTv_month'");
    view = finder.findRequiredView(source, R.id.tv_schedule_first, "field 'mTv_first'");
    target.mTv_first = finder.castView(view, R.id.tv_schedule_first, "field 'mTv_first'");
    view = finder.findRequiredView(source, R.id.tv_schedule_second, "field 'mTv_second'");
    target.mTv_second = finder.castView(view, R.id.tv_schedule_second, "field 'mTv_second'");
    view = finder.findRequiredView(source, R.id.tv_schedule_third, "field 'mTv_third'");
    target.mTv_third = finder.castView(view, R.id.tv_schedule_third, "field 'mTv_third'");
    view = finder.findRequiredView(source, R.id.tv_schedule_fourth, "field 'mTv_fourth'");
    target.mTv_fourth = finder.castView(view, R.id.tv_schedule_fourth, "field 'mTv_fourth'");
    view = finder.findRequiredView(source, R.id.tv_schedule_five, "field 'mTv_five'");
    target.mTv_five = finder.castView(view, R.id.tv_schedule_five, "field 'mTv_five'");
    view = finder.findRequiredView(source, R.id.tv_schedule_six, "field 'mTv_six'");
    target.mTv_six = finder.castView(view, R.id.tv_schedule_six, "field 'mTv_six'");
    view = finder.findRequiredView(source, R.id.tv_schedule_seven, "field 'mTv_seven'");
    target.mTv_seven = finder.castView(view, R.id.tv_schedule_seven, "field 'mTv_seven'");
    // A layout whose gv_schedule is not a GridView fails the cast here.
    view = finder.findRequiredView(source, R.id.gv_schedule, "field 'mGv_schedule'");
    target.mGv_schedule = finder.castView(view, R.id.gv_schedule, "field 'mGv_schedule'");
  }

  /**
   * Clears exactly the fourteen fields set in bind, so no view reference outlives the binding.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mTvOperator = null;
    target.mRlTop = null;
    target.mTv_month = null;
    target.mTv_first = null;
    target.mTv_second = null;
    target.mTv_third = null;
    target.mTv_fourth = null;
    target.mTv_five = null;
    target.mTv_six = null;
    target.mTv_seven = null;
    target.mGv_schedule = null;
  }
}
