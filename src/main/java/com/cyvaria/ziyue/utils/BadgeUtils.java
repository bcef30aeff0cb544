package com.cyvaria.ziyue.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;

/**
 * 桌面图标的未读角标
 *
 * The count is every unread thing of the chat area (messages, friend invites, class invites, see
 * ChatMessageHelper.getUnreadTotal). It is sent with the launcher badge broadcast
 * "android.intent.action.BADGE_COUNT_UPDATE"; launchers that do not know it ignore it.
 */
public class BadgeUtils {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * 按当前的未读数更新角标
     */
    public static void updateBadge() {
        setBadgeCount(AppUtils.getAppContext(), ChatMessageHelper.getUnreadTotal());
    }

    /**
     * Same as updateBadge; each name is called.
     */
    public static void refresh() {
        updateBadge();
    }

    public static void updateUnreadCount() {
        updateBadge();
    }

    public static void updateBadgeCount() {
        updateBadge();
    }

    private static void setBadgeCount(Context context, int count) {
        // getLaunchIntentForPackage returns null when the app has no launcher activity. The class
        // name extra is then sent as an empty string, not left out.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launchIntent == null ? null : launchIntent.getComponent();
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher == null ? "" : launcher.getClassName());
        // The intent names no package, so every receiver registered for the action gets the count.
        // A count of 0 is sent too and clears the badge on launchers that honour it.
        context.sendBroadcast(intent);
    }
}
