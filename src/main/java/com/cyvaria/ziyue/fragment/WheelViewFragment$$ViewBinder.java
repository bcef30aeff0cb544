/*
 * Binds WheelViewFragment's four wheel fields to views in the given source through ButterKnife's
 * Finder. bind looks each id up as a required view and casts it to the field's type, and unbind
 * nulls the same four fields so the fragment keeps no view after release.
 */
package com.cyvaria.ziyue.fragment;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.wheelView.WheelViewTime;

public class WheelViewFragment$$ViewBinder<T extends WheelViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mDayWheelView = finder.castView(finder.findRequiredView(source, R.id.wvt_leave_day, "field 'mDayWheelView'"), R.id.wvt_leave_day, "field 'mDayWheelView'");
    target.mHalfWheelView = finder.castView(finder.findRequiredView(source, R.id.wvt_leave_half, "field 'mHalfWheelView'"), R.id.wvt_leave_half, "field 'mHalfWheelView'");
    target.mMinWheelView = finder.castView(finder.findRequiredView(source, R.id.wvt_leave_min, "field 'mMinWheelView'"), R.id.wvt_leave_min, "field 'mMinWheelView'");
    target.mSecondWheelView = finder.castView(finder.findRequiredView(source, R.id.wvt_leave_second, "field 'mSecondWheelView'"), R.id.wvt_leave_second, "field 'mSecondWheelView'");
  }

  /**
   * Clears exactly the fields bind sets; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mDayWheelView = null;
    target.mHalfWheelView = null;
    target.mMinWheelView = null;
    target.mSecondWheelView = null;
  }
}
