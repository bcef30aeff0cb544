/*
 * Fills a HomeworkHolder's eight view fields from a source view by resource id, and nulls them all
 * on unbind so the holder no longer refers to the old views.
 */
package com.cyvaria.ziyue.holder;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class HomeworkHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.HomeworkHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * with a message naming the field; castView then converts each result to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvDate = finder.castView(finder.findRequiredView(source, R.id.tv_homework_date, "field 'mTvDate'"), R.id.tv_homework_date, "field 'mTvDate'");
    target.mTv_type = finder.castView(finder.findRequiredView(source, R.id.tv_homework_type, "field 'mTv_type'"), R.id.tv_homework_type, "field 'mTv_type'");
    target.mTv_content = finder.castView(finder.findRequiredView(source, R.id.tv_homework_content, "field 'mTv_content'"), R.id.tv_homework_content, "field 'mTv_content'");
    target.mTvHomeworkFrom = finder.castView(finder.findRequiredView(source, R.id.tv_homework_from, "field 'mTvHomeworkFrom'"), R.id.tv_homework_from, "field 'mTvHomeworkFrom'");
    // The divider field is a plain View, so it is stored without a cast.
    target.mLineView = finder.findRequiredView(source, R.id.homework_line, "field 'mLineView'");
    target.mRlClick = finder.castView(finder.findRequiredView(source, R.id.rl_homework_content, "field 'mRlClick'"), R.id.rl_homework_content, "field 'mRlClick'");
    target.mIvRedPoint = finder.castView(finder.findRequiredView(source, R.id.iv_red_point, "field 'mIvRedPoint'"), R.id.iv_red_point, "field 'mIvRedPoint'");
    target.mIvType = finder.castView(finder.findRequiredView(source, R.id.iv_homework_type, "field 'mIvType'"), R.id.iv_homework_type, "field 'mIvType'");
  }

  /**
   * This clears the same fields bind filled; a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mTv_type = null;
    target.mTv_content = null;
    target.mTvHomeworkFrom = null;
    target.mLineView = null;
    target.mRlClick = null;
    target.mIvRedPoint = null;
    target.mIvType = null;
  }
}
