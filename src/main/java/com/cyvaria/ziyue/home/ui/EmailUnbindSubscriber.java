/*
 * After the server unbinds the email, shows a toast, switches the email row to the unbound arrow
 * icon and clears emailBound, so SettingActivity treats email as unbound.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Context;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class EmailUnbindSubscriber extends ProgressSubscriber<Object> {
    final SettingActivity activity;

    EmailUnbindSubscriber(SettingActivity settingActivity, Context context, boolean z) {
        super(context, z);
        this.activity = settingActivity;
    }

    @Override
    public void onNext(Object str) {
        activity.showToast("解绑成功");
        activity.mSivEmail.setArrowRes(R.mipmap.platform_unbind);
        this.activity.emailBound = false;
    }
}
