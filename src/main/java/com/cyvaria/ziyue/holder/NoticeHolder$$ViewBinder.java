/*
 * Wires a NoticeHolder's eight view fields to the views of a notice row, and clears them again.
 * bind looks up each id in source through the Finder and casts the view to the field's type.
 * unbind nulls the same eight fields so the holder no longer keeps the row's views.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class NoticeHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.NoticeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that findRequiredView raises when the id is not
    // found in source.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_notice_type, "field 'mTvNoticeType'");
    target.mTvNoticeType = finder.castView(view, R.id.tv_notice_type, "field 'mTvNoticeType'");
    view = finder.findRequiredView(source, R.id.tv_notice_content, "field 'mTvNoticeContent'");
    target.mTvNoticeContent = finder.castView(view, R.id.tv_notice_content, "field 'mTvNoticeContent'");
    view = finder.findRequiredView(source, R.id.tv_notice_from, "field 'mTvNoticeFrom'");
    target.mTvNoticeFrom = finder.castView(view, R.id.tv_notice_from, "field 'mTvNoticeFrom'");
    view = finder.findRequiredView(source, R.id.iv_notice_type, "field 'mIvNoticeType'");
    target.mIvNoticeType = finder.castView(view, R.id.iv_notice_type, "field 'mIvNoticeType'");
    view = finder.findRequiredView(source, R.id.iv_red_point, "field 'mIvRedPoint'");
    target.mIvRedPoint = finder.castView(view, R.id.iv_red_point, "field 'mIvRedPoint'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    // The divider field is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    target.mLineView = view;
  }

  /**
   * Must clear every field that bind filled; any field left out here would keep its view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mTvNoticeType = null;
    target.mTvNoticeContent = null;
    target.mTvNoticeFrom = null;
    target.mIvNoticeType = null;
    target.mIvRedPoint = null;
    target.rlContent = null;
    target.mLineView = null;
  }
}
