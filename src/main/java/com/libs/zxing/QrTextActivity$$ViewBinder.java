/*
 * Connects QrTextActivity's annotated fields to views in its layout. bind looks up each id with
 * findRequiredView, so a missing view fails the bind, and castView gives the view the field's
 * type. unbind sets all nine fields back to null.
 */
package com.libs.zxing;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * ButterKnife.bind(this) in QrTextActivity locates this binder by that class name with
 * $$ViewBinder appended, so both names must stay in step.
 */
public class QrTextActivity$$ViewBinder<T extends QrTextActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        // Only this view differs from the title-bar set above; it holds the scanned text.
        view = finder.findRequiredView(source, R.id.tv_qr_text, "field 'mTvQrText'");
        target.mTvQrText = finder.castView(view, R.id.tv_qr_text, "field 'mTvQrText'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field, so no view reference outlives unbinding.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvAdd = null;
        target.mTvOperator = null;
        target.mBtChatIndicator = null;
        target.mBtContactIndicator = null;
        target.mLlChat = null;
        target.mRlTop = null;
        target.mTvQrText = null;
    }
}
