/*
 * After the server unbinds the phone, shows a toast, switches the phone row to the unbound arrow
 * icon and clears phoneBound, so SettingActivity treats the phone as unbound.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Context;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class PhoneUnbindSubscriber extends ProgressSubscriber<Object> {
    final SettingActivity activity;

    PhoneUnbindSubscriber(SettingActivity settingActivity, Context context, boolean z) {
        super(context, z);
        this.activity = settingActivity;
    }

    @Override
    public void onNext(Object str) {
        activity.showToast("解绑成功");
        activity.mSivPhone.setArrowRes(R.mipmap.platform_unbind);
        this.activity.phoneBound = false;
    }
}
