/*
 * Broadcast receiver for incoming-call intents: it returns at once when the chat helper reports no
 * logged-in user, otherwise it reads the from and type extras and writes a debug log entry.
 */
package com.cyvaria.ziyue.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.util.EMLog;
import com.cyvaria.ziyue.chat.ChatHelper;

public class CallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // 如果用户当前没有登录,不提供通话功能
        if (!ChatHelper.getInstance().isLoggedIn()) {
            return;
        }
        String from = intent.getStringExtra("from");
        String type = intent.getStringExtra("type");
        if ("video".equals(type)) {
        }

        EMLog.d("CallReceiver", "app received a incoming call");
    }
}
