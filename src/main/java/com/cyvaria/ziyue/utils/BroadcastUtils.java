package com.cyvaria.ziyue.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 发送应用内的通知广播 (如 "com.cyvaria.ziyue.login.success"), 由各界面注册的接收器处理
 */
public class BroadcastUtils {

    /**
     * 发送一个只有 action 的广播
     */
    public static void sendBroadcasts(Context context, String action) {
        // No package or component is set, so every receiver registered for this action gets it.
        context.sendBroadcast(new Intent(action));
    }
}
