/*
 * ButterKnife binder for SingleChatSettingActivity: bind looks up fifteen views by id in source
 * and assigns them to the matching fields of target, and unbind sets the same fifteen fields back
 * to null. Each line here pairs with an @Bind field in the activity, so a view added to or removed
 * from that activity needs a line in both methods.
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
import com.cyvaria.ziyue.utils.UISwitchButton;

public class SingleChatSettingActivity$$ViewBinder<T extends SingleChatSettingActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with the given description, such as field 'mIvBack', when the id is
     * absent from source; castView then converts the found view to the field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIvBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mIvAdd = finder.castView(finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
        target.mTvOperator = finder.castView(finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'"), R.id.tv_operator, "field 'mTvOperator'");
        target.mBtChatIndicator = finder.castView(finder.findRequiredView(source, R.id.bt_chat_indicator, "field 'mBtChatIndicator'"), R.id.bt_chat_indicator, "field 'mBtChatIndicator'");
        target.mBtContactIndicator = finder.castView(finder.findRequiredView(source, R.id.bt_contact_indicator, "field 'mBtContactIndicator'"), R.id.bt_contact_indicator, "field 'mBtContactIndicator'");
        target.mLlChat = finder.castView(finder.findRequiredView(source, R.id.ll_chat, "field 'mLlChat'"), R.id.ll_chat, "field 'mLlChat'");
        target.mRlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'"), R.id.rl_top, "field 'mRlTop'");
        // From here on the ids are screen specific, such as iv_single_chat_setting_avatar, while
        // the field names are shortened, so the id, not the field name, decides which view is
        // bound.
        target.mIv_avatar = finder.castView(finder.findRequiredView(source, R.id.iv_single_chat_setting_avatar, "field 'mIv_avatar'"), R.id.iv_single_chat_setting_avatar, "field 'mIv_avatar'");
        target.mTv_first = finder.castView(finder.findRequiredView(source, R.id.tv_single_chat_setting_first, "field 'mTv_first'"), R.id.tv_single_chat_setting_first, "field 'mTv_first'");
        target.mTv_second = finder.castView(finder.findRequiredView(source, R.id.tv_single_chat_setting_second, "field 'mTv_second'"), R.id.tv_single_chat_setting_second, "field 'mTv_second'");
        target.mTv_third = finder.castView(finder.findRequiredView(source, R.id.tv_single_chat_setting_third, "field 'mTv_third'"), R.id.tv_single_chat_setting_third, "field 'mTv_third'");
        target.mRl_single = finder.castView(finder.findRequiredView(source, R.id.rl_single_setting, "field 'mRl_single'"), R.id.rl_single_setting, "field 'mRl_single'");
        target.mRl_clear = finder.castView(finder.findRequiredView(source, R.id.rl_single_chat_clear, "field 'mRl_clear'"), R.id.rl_single_chat_clear, "field 'mRl_clear'");
        // The interrupt switch is bound as the custom UISwitchButton, so the layout must use that
        // type at this id or the cast fails.
        target.mSb_interrupt = finder.castView(finder.findRequiredView(source, R.id.sb_single_setting_interrupt, "field 'mSb_interrupt'"), R.id.sb_single_setting_interrupt, "field 'mSb_interrupt'");
    }

    /**
     * Clearing every field drops the target's view references; after this the activity must not
     * touch these views until bind runs again.
     */
    @Override
    public void unbind(T target) {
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
        target.mRl_single = null;
        target.mRl_clear = null;
        target.mSb_interrupt = null;
    }

}
