/*
 * Looks up each of the thirteen views of an OrderActivityTagHolder row by its layout id and
 * assigns it to the matching holder field. unbind clears the same fields. findRequiredView throws
 * if an id is absent from the inflated layout, and the quoted field name goes into that error
 * message. castView converts the found View to the field's declared type. The holder's fields must
 * stay non-private so this same-package class can assign them.
 */
package com.cyvaria.ziyue.order.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * T is the holder being filled; source is the root view the finder searches.
 */
public class OrderActivityTagHolder$$ViewBinder<T extends com.cyvaria.ziyue.order.holder.OrderActivityTagHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup before it is cast into its field.
    View view;
    // The third argument only names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_publisher, "field 'mTvPublisher'");
    target.mTvPublisher = finder.castView(view, R.id.tv_publisher, "field 'mTvPublisher'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.rl_detail, "field 'mRlDetail'");
    target.mRlDetail = finder.castView(view, R.id.rl_detail, "field 'mRlDetail'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel'");
    target.mBtCancel = finder.castView(view, R.id.bt_cancel, "field 'mBtCancel'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'mBtDelete'");
    target.mBtDelete = finder.castView(view, R.id.bt_delete, "field 'mBtDelete'");
    view = finder.findRequiredView(source, R.id.bt_comment, "field 'mBtComment'");
    target.mBtComment = finder.castView(view, R.id.bt_comment, "field 'mBtComment'");
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'mBtPay'");
    target.mBtPay = finder.castView(view, R.id.bt_pay, "field 'mBtPay'");
    view = finder.findRequiredView(source, R.id.ll_function, "field 'mLlFunction'");
    // mLlFunction is the button bar that OrderActivityTagHolder shows or hides by order state.
    target.mLlFunction = finder.castView(view, R.id.ll_function, "field 'mLlFunction'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'");
    target.mLlPrice = finder.castView(view, R.id.ll_price, "field 'mLlPrice'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
  }

  /**
   * Nulls every bound field so the holder no longer references the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mTvPublisher = null;
    target.mTvStatus = null;
    target.mIvPicture = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mRlDetail = null;
    target.mBtCancel = null;
    target.mBtDelete = null;
    target.mBtComment = null;
    target.mBtPay = null;
    target.mLlFunction = null;
    target.mLlPrice = null;
    target.mTvCount = null;
  }
}
