/*
 * After a WeChat bind request succeeds, stores the returned PlatformModel on SettingActivity,
 * marks WeChat as bound, and shows the bound arrow and a toast.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Context;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.PlatformModel;

@SuppressWarnings("unchecked")
class WeChatBindSubscriber extends ProgressSubscriber {
    final SettingActivity activity;

    WeChatBindSubscriber(SettingActivity settingActivity, Context context, boolean z) {
        super(context, z);
        this.activity = settingActivity;
    }

    @Override
    public void onNext(Object platform) {
        // The emitted value must be a PlatformModel, or this cast throws ClassCastException.
        onWeChatBound((PlatformModel) platform);
    }

    public void onWeChatBound(PlatformModel platform) {
        activity.wechatModel = platform;
        activity.wechatBound = true;
        activity.mSivWeChat.setArrowRes(R.mipmap.platform_bind);
        activity.showToast("微信绑定成功");
    }
}
