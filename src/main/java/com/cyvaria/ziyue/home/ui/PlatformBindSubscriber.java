/*
 * Fills SettingActivity's binding state from the list of platforms bound to the account. Each QQ,
 * WeChat, email or phone entry sets the matching bound flag and arrow icon. QQ and WeChat entries
 * also store their model on the activity.
 */
package com.cyvaria.ziyue.home.ui;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.PlatformModel;
import com.cyvaria.ziyue.model.PlatformType;

import java.util.List;

class PlatformBindSubscriber extends ApiSubscriber {

    final SettingActivity activity;

    PlatformBindSubscriber(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onNext(Object payInfo) {
        bindPlatforms((List<PlatformModel>) payInfo);
    }

    public void bindPlatforms(List<PlatformModel> platformModels) {
        // The four rows become clickable before the list is read, so they respond even when the
        // list is null or empty. In that case every flag and icon keeps its earlier value.
        activity.mSivEmail.setClickable(true);
        activity.mSivPhone.setClickable(true);
        activity.mSivWeChat.setClickable(true);
        activity.mSivQq.setClickable(true);

        if (platformModels != null) {
            for (PlatformModel model : platformModels) {
                // Null entries, and entries with no platform type, are skipped instead of stopping
                // the loop.
                if (model == null || model.oAuthPlatform == null) {
                    continue;
                }
                // Each check is independent. If two entries share a type, the later entry's model
                // replaces the earlier one.
                if (PlatformType.QQ == model.oAuthPlatform) {
                    activity.qqModel = model;
                    activity.qqBound = true;
                    activity.mSivQq.setArrowRes(R.mipmap.platform_bind);
                }
                if (PlatformType.WEIXIN == model.oAuthPlatform) {
                    activity.wechatModel = model;
                    activity.wechatBound = true;
                    activity.mSivWeChat.setArrowRes(R.mipmap.platform_bind);
                }
                if (PlatformType.EMAIL == model.oAuthPlatform) {
                    activity.emailBound = true;
                    activity.mSivEmail.setArrowRes(R.mipmap.platform_bind);
                }
                if (PlatformType.PHONE == model.oAuthPlatform) {
                    activity.phoneBound = true;
                    activity.mSivPhone.setArrowRes(R.mipmap.platform_bind);
                }
            }

        }
    }
}
