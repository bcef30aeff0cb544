// Stand-in for the Easemob chat SDK 2.x (not served by any registry): the notification settings
// handed to EMChatManager.setChatOptions. The stand-in shows no notifications of its own, so it
// only keeps them.
package com.easemob.chat;

public class EMChatOptions {

    private boolean notificationEnable = true;
    private boolean noticeBySound = true;
    private boolean noticedByVibrate = true;

    public void setNotificationEnable(boolean enable) {
        notificationEnable = enable;
    }

    public void setNoticeBySound(boolean sound) {
        noticeBySound = sound;
    }

    public void setNoticedByVibrate(boolean vibrate) {
        noticedByVibrate = vibrate;
    }
}
