/*
 * Connects NewFriendsActivity's nine view fields to the layout: bind looks up each id in the
 * source, fails if the id is absent, and casts the view to the field's declared type, while unbind
 * sets those same nine fields back to null.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class NewFriendsActivity$$ViewBinder<T extends NewFriendsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // PersonInfoActivity's binder looks up the same eight ids, from iv_back through rl_top, so
        // renaming any of them breaks both binders.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIv_back'");
        target.mIv_back = finder.castView(view, R.id.iv_back, "field 'mIv_back'");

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

        // The activity sets this list's adapter in initData, so this field must be non-null by the
        // time that runs.
        view = finder.findRequiredView(source, R.id.lv_new_friends, "field 'mLv_friends'");
        target.mLv_friends = finder.castView(view, R.id.lv_new_friends, "field 'mLv_friends'");
    }

    @Override
    public void unbind(T target) {
        // Unbind must name every field that bind set; a field left out here keeps its view
        // referenced after unbinding.
        target.mIv_back = null;
        target.mTvTitle = null;
        target.mIvAdd = null;
        target.mTvOperator = null;
        target.mBtChatIndicator = null;
        target.mBtContactIndicator = null;
        target.mLlChat = null;
        target.mRlTop = null;
        target.mLv_friends = null;
    }
}
