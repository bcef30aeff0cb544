/*
 * Connects the views of VideoOrderFragment's layout to its package-private fields and releases
 * them again. bind looks up each id as a required view and casts it to the matching field's type,
 * which gives the CheckBox for the deduction and TextViews for the rest. unbind sets the same
 * eight fields back to null so the fragment stops holding its views. The ids and field names must
 * match the Bind annotations on VideoOrderFragment.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class VideoOrderFragment$$ViewBinder<T extends VideoOrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * If any id is absent from source, findRequiredView fails, and the quoted field name identifies
   * which binding was missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_subtotal, "field 'mTvSubtotal'");
    target.mTvSubtotal = finder.castView(view, R.id.tv_subtotal, "field 'mTvSubtotal'");
    view = finder.findRequiredView(source, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
    target.mTvZiyueBean = finder.castView(view, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
    view = finder.findRequiredView(source, R.id.cb_deduction, "field 'mCbDeduction'");
    // The cast here yields a CheckBox, which VideoOrderFragment reads for the deduction state.
    target.mCbDeduction = finder.castView(view, R.id.cb_deduction, "field 'mCbDeduction'");
    view = finder.findRequiredView(source, R.id.tv_deduction_price, "field 'mTvDeductionPrice'");
    target.mTvDeductionPrice = finder.castView(view, R.id.tv_deduction_price, "field 'mTvDeductionPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
  }

  /**
   * Must mirror bind: a field added there needs a matching reset here, or the fragment would keep
   * that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvSubtotal = null;
    target.mTvZiyueBean = null;
    target.mCbDeduction = null;
    target.mTvDeductionPrice = null;
    target.mTvTotalPrice = null;
    target.mTvCommit = null;
  }
}
