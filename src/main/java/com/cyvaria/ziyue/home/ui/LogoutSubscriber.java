/*
 * After a successful logout request, broadcasts a logout action, clears the app's login state
 * through AppUtils.logout, and then logs out of chat. EaseLogoutCallback then closes the screen.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Context;
import android.content.Intent;

import com.cyvaria.ziyue.chat.ChatManager;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

class LogoutSubscriber extends ProgressSubscriber {
    final SettingActivity activity;

    LogoutSubscriber(SettingActivity settingActivity, Context context, boolean z) {
        super(context, z);
        this.activity = settingActivity;
    }

    @Override
    public void onNext(Object str) {
        logout((String) str);
    }

    public void logout(String s) {
        activity.sendBroadcast(new Intent("com.cyvaria.ziyue.logout.success"));
        AppUtils.logout();
        ChatManager.getInstance().logout(false, new EaseLogoutCallback(this));
    }

    @Override
    public void onCompleted() {

    }
}
