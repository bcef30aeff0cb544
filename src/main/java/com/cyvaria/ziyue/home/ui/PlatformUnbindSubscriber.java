/*
 * After the server unbinds a third-party platform, resets the matching row in SettingActivity to
 * unbound. The row is chosen by the platform type of the model given at construction.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Context;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.PlatformModel;
import com.cyvaria.ziyue.model.PlatformType;

class PlatformUnbindSubscriber extends ProgressSubscriber<Object> {
    final SettingActivity activity;
    final PlatformModel model;

    PlatformUnbindSubscriber(SettingActivity settingActivity, Context context, boolean z, PlatformModel platformModel) {
        super(context, z);
        this.activity = settingActivity;
        this.model = platformModel;
    }

    @Override
    public void onNext(Object str) {
        // The model must not be null. Only QQ and WeChat change state; for email, phone or any
        // other type, only the toast below appears.
        if (PlatformType.QQ == model.oAuthPlatform) {
            activity.mSivQq.setArrowRes(R.mipmap.platform_unbind);
            activity.qqBound = false;
        } else if (PlatformType.WEIXIN == model.oAuthPlatform) {
            activity.mSivWeChat.setArrowRes(R.mipmap.platform_unbind);
            activity.wechatBound = false;
        }
        activity.showToast("解绑成功");
    }
}
