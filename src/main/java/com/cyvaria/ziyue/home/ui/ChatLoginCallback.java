/*
 * Handles the result of a chat-server login started by MainActivity. On success it loads all
 * groups and conversations through the chat SDK, resumes JPush, sets the "islogin" preference and
 * broadcasts the login-success action. On error it only shows a toast, and progress reports are
 * ignored.
 */
package com.cyvaria.ziyue.home.ui;

import cn.jpush.android.api.JPushInterface;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BroadcastUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;

class ChatLoginCallback implements EMCallBack {

    final MainActivity activity;

    ChatLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        EMGroupManager.getInstance().loadAllGroups();
        EMChatManager.getInstance().loadAllConversations();
        JPushInterface.resumePush(AppUtils.getAppContext());
        PreferenceUtils.putBoolean2("islogin", true);
        BroadcastUtils.sendBroadcasts(activity, "com.cyvaria.ziyue.login.success");
    }

    @Override
    public void onError(int code, String message) {
        activity.showToast("登录聊天失败");
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
