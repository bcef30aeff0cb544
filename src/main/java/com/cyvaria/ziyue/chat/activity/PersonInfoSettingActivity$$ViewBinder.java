/*
 * Wires ten views of the person info settings layout into the matching fields of a
 * PersonInfoSettingActivity and clears them again. bind looks up each view by its layout id in the
 * given source and casts it to the field's declared type. unbind sets every one of those fields
 * back to null, so it belongs after bind, once the views are no longer used.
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
import com.cyvaria.ziyue.view.SettingItemView;

public class PersonInfoSettingActivity$$ViewBinder<T extends PersonInfoSettingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls first finds the view for an id, then casts it to the field's type. The
     * quoted text names the field, so an error for a missing or mistyped view points to it. Every
     * id must exist in the layout held by the source.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
        target.mIvAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
        view = (View) finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
        target.mTvOperator = (TextView) finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
        view = (View) finder.findRequiredView(source, R.id.bt_chat_indicator, "field 'mBtChatIndicator'");
        target.mBtChatIndicator = (Button) finder.castView(view, R.id.bt_chat_indicator, "field 'mBtChatIndicator'");
        view = (View) finder.findRequiredView(source, R.id.bt_contact_indicator, "field 'mBtContactIndicator'");
        target.mBtContactIndicator = (Button) finder.castView(view, R.id.bt_contact_indicator, "field 'mBtContactIndicator'");
        view = (View) finder.findRequiredView(source, R.id.ll_chat, "field 'mLlChat'");
        target.mLlChat = (LinearLayout) finder.castView(view, R.id.ll_chat, "field 'mLlChat'");
        view = (View) finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
        target.mRlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'mRlTop'");
        view = (View) finder.findRequiredView(source, R.id.bt_person_info_setting_delete, "field 'mBt_delete'");
        target.mBt_delete = (Button) finder.castView(view, R.id.bt_person_info_setting_delete, "field 'mBt_delete'");
        view = (View) finder.findRequiredView(source, R.id.siv_person_info_share, "field 'mSiv_share'");
        target.mSiv_share = (SettingItemView) finder.castView(view, R.id.siv_person_info_share, "field 'mSiv_share'");
    }

    /**
     * Drops the activity's references to its views so they can be freed once the layout is gone.
     * Only the ten fields set in bind are touched.
     */
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvAdd = null;
        target.mTvOperator = null;
        target.mBtChatIndicator = null;
        target.mBtContactIndicator = null;
        target.mLlChat = null;
        target.mRlTop = null;
        target.mBt_delete = null;
        target.mSiv_share = null;
    }
}
