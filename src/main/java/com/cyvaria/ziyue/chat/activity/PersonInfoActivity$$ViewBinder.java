/*
 * Connects PersonInfoActivity's nineteen view fields to the layout: bind looks up each id in the
 * source, fails when an id is missing, and casts the view it finds to the field's type; unbind
 * nulls the same nineteen fields.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The first eight ids, iv_back through rl_top, are the same ones NewFriendsActivity's
        // binder looks up.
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

        // The avatar and the three text lines that refreshView fills. mTv_second normally shows
        // the person's code, but it is overwritten with the name when a friend who has a remark is
        // viewed from a group.
        view = finder.findRequiredView(source, R.id.iv_person_info_avatar, "field 'mIv_avatar'");
        target.mIv_avatar = finder.castView(view, R.id.iv_person_info_avatar, "field 'mIv_avatar'");

        view = finder.findRequiredView(source, R.id.tv_person_info_first, "field 'mTv_first'");
        target.mTv_first = finder.castView(view, R.id.tv_person_info_first, "field 'mTv_first'");

        view = finder.findRequiredView(source, R.id.tv_person_info_second, "field 'mTv_second'");
        target.mTv_second = finder.castView(view, R.id.tv_person_info_second, "field 'mTv_second'");

        view = finder.findRequiredView(source, R.id.tv_person_info_third, "field 'mTv_third'");
        target.mTv_third = finder.castView(view, R.id.tv_person_info_third, "field 'mTv_third'");

        // send_or_add later reads this button's text to decide whether a tap opens a chat or adds
        // a friend, so the button must be bound before refreshView sets that text.
        view = finder.findRequiredView(source, R.id.bt_person_info_operator, "field 'mBt_operator'");
        target.mBt_operator = finder.castView(view, R.id.bt_person_info_operator, "field 'mBt_operator'");

        // The remark row and its text. The row is the only view given a click listener in
        // initListeners, and refreshView hides it for non-friends.
        view = finder.findRequiredView(source, R.id.rl_person_info_remark, "field 'mRl_remark'");
        target.mRl_remark = finder.castView(view, R.id.rl_person_info_remark, "field 'mRl_remark'");

        view = finder.findRequiredView(source, R.id.tv_person_info_remark, "field 'mTv_remark'");
        target.mTv_remark = finder.castView(view, R.id.tv_person_info_remark, "field 'mTv_remark'");

        // The child section binds in the order name, relation, avatar, container, which differs
        // from the activity's field order; the order does not matter because each lookup stands
        // alone.
        view = finder.findRequiredView(source, R.id.tv_person_info_child_name, "field 'mTv_child_name'");
        target.mTv_child_name = finder.castView(view, R.id.tv_person_info_child_name, "field 'mTv_child_name'");

        view = finder.findRequiredView(source, R.id.tv_person_info_child_relation, "field 'mTv_child_relation'");
        target.mTv_child_relation = finder.castView(view, R.id.tv_person_info_child_relation, "field 'mTv_child_relation'");

        view = finder.findRequiredView(source, R.id.iv_person_info_child_avatar, "field 'mIv_child_avatar'");
        target.mIv_child_avatar = finder.castView(view, R.id.iv_person_info_child_avatar, "field 'mIv_child_avatar'");

        view = finder.findRequiredView(source, R.id.rl_person_info_child, "field 'mRl_child'");
        target.mRl_child = finder.castView(view, R.id.rl_person_info_child, "field 'mRl_child'");
    }

    @Override
    public void unbind(T target) {
        // refreshView dereferences these fields, so it must not run against a target after this
        // clears them.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvAdd = null;
        target.mTvOperator = null;
        target.mBtChatIndicator = null;
        target.mBtContactIndicator = null;
        target.mLlChat = null;
        target.mRlTop = null;
        target.mIv_avatar = null;
        target.mTv_first = null;
        target.mTv_second = null;
        target.mTv_third = null;
        target.mBt_operator = null;
        target.mRl_remark = null;
        target.mTv_remark = null;
        target.mTv_child_name = null;
        target.mTv_child_relation = null;
        target.mIv_child_avatar = null;
        target.mRl_child = null;
    }
}
