/*
 * Abstract chat preferences and SDK start-up answers. Notification, sound and vibrate have both
 * setters and getters, while speaker, roster, debug mode and process name are only read here.
 */
package com.cyvaria.ziyue.chat.model;

/**
 * 聊天设置: 新消息提醒、声音、震动、扬声器, 以及初始化聊天SDK所需的配置
 */
public abstract class HXSDKModel {

    public abstract void setSettingMsgNotification(boolean enabled);

    public abstract boolean getSettingMsgNotification();

    public abstract void setSettingMsgSound(boolean enabled);

    public abstract boolean getSettingMsgSound();

    public abstract void setSettingMsgVibrate(boolean enabled);

    public abstract boolean getSettingMsgVibrate();

    /**
     * 语音消息是否用扬声器播放
     */
    public abstract boolean getSettingMsgSpeaker();

    /**
     * 是否使用聊天服务器的好友体系
     */
    public abstract boolean getUseHXRoster();

    /**
     * 是否输出聊天SDK的调试日志
     */
    public abstract boolean isDebugMode();

    /**
     * 只在这个进程里初始化聊天SDK
     */
    public abstract String getAppProcessName();
}
