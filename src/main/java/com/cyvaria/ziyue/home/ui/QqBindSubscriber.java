/*
 * After a QQ bind request succeeds, stores the returned PlatformModel on SettingActivity, marks QQ
 * as bound, and shows the bound arrow and a toast.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Context;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.PlatformModel;

class QqBindSubscriber extends ProgressSubscriber {
    final SettingActivity activity;

    QqBindSubscriber(SettingActivity settingActivity, Context context, boolean z) {
        super(context, z);
        this.activity = settingActivity;
    }

    @Override
    public void onNext(Object platform) {
        // The emitted value must be a PlatformModel, or this cast throws ClassCastException.
        onQqBound((PlatformModel) platform);
    }

    public void onQqBound(PlatformModel platform) {
        activity.qqModel = platform;
        activity.qqBound = true;
        activity.mSivQq.setArrowRes(R.mipmap.platform_bind);
        activity.showToast("QQ绑定成功");
    }
}
