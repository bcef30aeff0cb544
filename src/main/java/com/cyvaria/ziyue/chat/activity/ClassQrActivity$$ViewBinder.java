/*
 * Wires ClassQrActivity's thirteen view fields to the views in its layout, and clears them again.
 * bind looks up each view by its resource id in the given source, then casts it to the type of the
 * matching field. unbind sets the same thirteen fields back to null. The activity's initViews
 * reaches bind through ButterKnife.bind(this), so the fields can only be used after that call.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * The bound T lets bind write the activity's package-private fields directly, and any subclass of
 * ClassQrActivity can be bound the same way.
 */
public class ClassQrActivity$$ViewBinder<T extends ClassQrActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent from the
    // source, so every id below must exist in the activity's layout. castView fails the same way
    // when the view's class does not match the field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.bt_chat_indicator, "field 'mBtChatIndicator'");
    target.mBtChatIndicator = finder.castView(view, R.id.bt_chat_indicator, "field 'mBtChatIndicator'");
    view = finder.findRequiredView(source, R.id.bt_contact_indicator, "field 'mBtContactIndicator'");
    target.mBtContactIndicator = finder.castView(view, R.id.bt_contact_indicator, "field 'mBtContactIndicator'");
    view = finder.findRequiredView(source, R.id.ll_chat, "field 'mLlChat'");
    target.mLlChat = finder.castView(view, R.id.ll_chat, "field 'mLlChat'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.iv_my_qr, "field 'mIvMyQr'");
    target.mIvMyQr = finder.castView(view, R.id.iv_my_qr, "field 'mIvMyQr'");
    view = finder.findRequiredView(source, R.id.tv_my_qr_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_my_qr_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_my_qr_code, "field 'mTv_code'");
    target.mTv_code = finder.castView(view, R.id.tv_my_qr_code, "field 'mTv_code'");
    view = finder.findRequiredView(source, R.id.iv_my_qr_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_my_qr_avatar, "field 'mIv_avatar'");
    // rl_class_qr is the container that ClassQrActivity.saveQrImage renders to an image file.
    view = finder.findRequiredView(source, R.id.rl_class_qr, "field 'mRl_qr'");
    target.mRl_qr = finder.castView(view, R.id.rl_class_qr, "field 'mRl_qr'");
  }

  /**
   * Nulling the fields drops the references to the views, so any use of them after unbind throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mTvOperator = null;
    target.mBtChatIndicator = null;
    target.mBtContactIndicator = null;
    target.mLlChat = null;
    target.mRlTop = null;
    target.mIvMyQr = null;
    target.mTv_name = null;
    target.mTv_code = null;
    target.mIv_avatar = null;
    target.mRl_qr = null;
  }
}
