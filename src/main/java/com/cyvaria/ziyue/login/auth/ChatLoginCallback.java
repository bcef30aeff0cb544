/*
 * Finishes a login once the chat server accepts the credentials passed in by loginChat. On success
 * it loads groups and conversations, resumes push, hides the progress of the presenter's current
 * subscriber, stores the logged-in flag and tells the view. On failure it only hides progress and
 * shows a toast.
 */
package com.cyvaria.ziyue.login.auth;

import cn.jpush.android.api.JPushInterface;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;

class ChatLoginCallback implements EMCallBack {

    final LoginPresenterImpl presenter;

    ChatLoginCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        EMGroupManager.getInstance().loadAllGroups();
        EMChatManager.getInstance().loadAllConversations();
        JPushInterface.resumePush(AppUtils.getAppContext());
        presenter.subscriber.dismissProgress();
        PreferenceUtils.putBoolean2("islogin", true);
        presenter.view.onLoginSuccess();
    }

    @Override
    public void onError(int i, String s) {
        presenter.subscriber.dismissProgress();
        presenter.view.showToast("登录聊天失败");
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
