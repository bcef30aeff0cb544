/*
 * Converts dp to pixels using the app context's screen density, and cancels the class-application
 * push notification by its fixed id.
 */
package com.cyvaria.ziyue.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 界面工具
 */
public class UiUtils {

    /**
     * 班级申请推送的通知id (见 PushReceiver)
     */
    private static final int APPLY_NOTIFICATION_ID = 101;

    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5.
        return (int) (dp * AppUtils.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 进入聊天列表时清除打开它的通知: 班级申请推送 (APPLY) 打开的就是聊天列表
     */
    public static void resetChatState(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(APPLY_NOTIFICATION_ID);
    }
}
