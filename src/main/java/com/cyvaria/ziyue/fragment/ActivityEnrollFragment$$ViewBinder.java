/*
 * Connects the fifteen view fields of ActivityEnrollFragment to their ids in the inflated
 * enrollment layout. bind looks up each id in turn, casts the view it finds, and stores it in the
 * target's field. unbind sets every field back to null. The fragment's price, count and deduction
 * logic relies on these fields being non-null before it first touches them.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * ActivityEnrollFragment view binding.
 */
public class ActivityEnrollFragment$$ViewBinder<T extends com.cyvaria.ziyue.fragment.ActivityEnrollFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are assigned in layout order. A missing id stops binding with an error at that
   * field, before any later field is set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_restriction, "field 'mTvRestriction'");
    target.mTvRestriction = finder.castView(view, R.id.tv_restriction, "field 'mTvRestriction'");
    // The reduce and add buttons are bound as ImageButtons, so the layout entries for them must be
    // able to cast to that type.
    view = finder.findRequiredView(source, R.id.ib_reduce, "field 'mIbReduce'");
    target.mIbReduce = finder.castView(view, R.id.ib_reduce, "field 'mIbReduce'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.ib_add, "field 'mIbAdd'");
    target.mIbAdd = finder.castView(view, R.id.ib_add, "field 'mIbAdd'");
    view = finder.findRequiredView(source, R.id.tv_subtotal, "field 'mTvSubtotal'");
    target.mTvSubtotal = finder.castView(view, R.id.tv_subtotal, "field 'mTvSubtotal'");
    view = finder.findRequiredView(source, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
    target.mTvZiyueBean = finder.castView(view, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
    // The deduction checkbox and the ll_deduction container further down are separate fields,
    // because the fragment toggles the container's visibility and reads the box's checked state
    // independently.
    view = finder.findRequiredView(source, R.id.cb_deduction, "field 'mCbDeduction'");
    target.mCbDeduction = finder.castView(view, R.id.cb_deduction, "field 'mCbDeduction'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
    view = finder.findRequiredView(source, R.id.ll_deduction, "field 'mLlDeduction'");
    target.mLlDeduction = finder.castView(view, R.id.ll_deduction, "field 'mLlDeduction'");
    view = finder.findRequiredView(source, R.id.tv_deduction_price, "field 'mTvDeductionPrice'");
    target.mTvDeductionPrice = finder.castView(view, R.id.tv_deduction_price, "field 'mTvDeductionPrice'");
    view = finder.findRequiredView(source, R.id.tv_limit_reduction, "field 'mTvLimitReduction'");
    target.mTvLimitReduction = finder.castView(view, R.id.tv_limit_reduction, "field 'mTvLimitReduction'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment holds no stale view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvRestriction = null;
    target.mIbReduce = null;
    target.mTvCount = null;
    target.mIbAdd = null;
    target.mTvSubtotal = null;
    target.mTvZiyueBean = null;
    target.mCbDeduction = null;
    target.mEtRemark = null;
    target.mTvTotalPrice = null;
    target.mTvCommit = null;
    target.mLlDeduction = null;
    target.mTvDeductionPrice = null;
    target.mTvLimitReduction = null;
  }
}
