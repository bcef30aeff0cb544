/*
 * Binds the six header and tab views by id on bind and nulls every one of them on unbind. The
 * title text, back and add icons, the tab bar layout, and the conversation and contact indicator
 * buttons are each looked up as a required view and cast to the field's type. A missing id makes
 * bind fail instead of leaving a null field.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChatPagerFragment$$ViewBinder<T extends ChatPagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps: find the required view, then cast it to the declared field
        // type.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
        target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
        view = finder.findRequiredView(source, R.id.ll_chat, "field 'mLl_chat'");
        target.mLl_chat = finder.castView(view, R.id.ll_chat, "field 'mLl_chat'");
        view = finder.findRequiredView(source, R.id.bt_chat_indicator, "field 'mBt_chat'");
        target.mBt_chat = finder.castView(view, R.id.bt_chat_indicator, "field 'mBt_chat'");
        view = finder.findRequiredView(source, R.id.bt_contact_indicator, "field 'mBt_contact'");
        target.mBt_contact = finder.castView(view, R.id.bt_contact_indicator, "field 'mBt_contact'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all six fields lets the views be released after unbind.
        target.mTvTitle = null;
        target.mIvBack = null;
        target.mIvAdd = null;
        target.mLl_chat = null;
        target.mBt_chat = null;
        target.mBt_contact = null;
    }
}
