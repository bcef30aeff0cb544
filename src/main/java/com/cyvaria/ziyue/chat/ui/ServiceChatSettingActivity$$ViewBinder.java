/*
 * Wires the four views of the service chat settings layout into the activity's fields and clears
 * them again on unbind. Each view is looked up by id with findRequiredView, then cast to the type
 * of its target field.
 */
package com.cyvaria.ziyue.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.UISwitchButton;

public class ServiceChatSettingActivity$$ViewBinder<T extends com.cyvaria.ziyue.chat.ui.ServiceChatSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws when the id is absent from the layout, and the quoted field name
        // appears in the error.
        view = finder.findRequiredView(source, R.id.iv_single_chat_setting_avatar, "field 'mIv_avatar'");
        target.mIv_avatar = finder.castView(view, R.id.iv_single_chat_setting_avatar, "field 'mIv_avatar'");
        view = finder.findRequiredView(source, R.id.tv_single_chat_setting_first, "field 'mTv_first'");
        target.mTv_first = finder.castView(view, R.id.tv_single_chat_setting_first, "field 'mTv_first'");
        view = finder.findRequiredView(source, R.id.rl_single_chat_clear, "field 'mRl_clear'");
        target.mRl_clear = finder.castView(view, R.id.rl_single_chat_clear, "field 'mRl_clear'");
        view = finder.findRequiredView(source, R.id.sb_single_setting_interrupt, "field 'mSb_interrupt'");
        target.mSb_interrupt = finder.castView(view, R.id.sb_single_setting_interrupt, "field 'mSb_interrupt'");
        
    }

    @Override
    public void unbind(T target) {

        // Nulling the fields drops the activity's references to these views once it is unbound.
        target.mIv_avatar = null;
        target.mTv_first = null;
        target.mRl_clear = null;
        target.mSb_interrupt = null;
    }
}
