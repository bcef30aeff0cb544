/*
 * Keeps chat settings as booleans in the private preferences file "saveInfo". Each setter commits
 * synchronously, and each getter falls back to true when its key was never written. The speaker
 * setting has only a getter here, so it reads true unless something else writes that key. Roster
 * use, debug mode and the process name are fixed answers, and two comma-separated id lists are
 * parsed on every read.
 */
package com.cyvaria.ziyue.chat.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 聊天设置保存在首选项 "saveInfo" 中, 默认全部打开
 */
public class DefaultHXSDKModel extends HXSDKModel {

    private static final String PREFERENCE_NAME = "saveInfo";

    private static final String KEY_NOTIFICATION = "shared_key_setting_notification";
    private static final String KEY_SOUND = "shared_key_setting_sound";
    private static final String KEY_VIBRATE = "shared_key_setting_vibrate";
    private static final String KEY_SPEAKER = "shared_key_setting_speaker";

    /**
     * 不提醒新消息的群组/用户, 以逗号分隔保存
     */
    private static final String KEY_DISABLED_GROUPS = "shared_key_disabled_groups";
    private static final String KEY_DISABLED_IDS = "shared_key_disabled_ids";

    protected Context context;

    /**
     * Opened once in the constructor; every getter and setter goes through this one instance.
     */
    private final SharedPreferences preferences;

    public DefaultHXSDKModel(Context ctx) {
        context = ctx;
        preferences = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setSettingMsgNotification(boolean enabled) {
        // commit writes before returning, so a getter called right after sees the new value.
        preferences.edit().putBoolean(KEY_NOTIFICATION, enabled).commit();
    }

    @Override
    public boolean getSettingMsgNotification() {
        return preferences.getBoolean(KEY_NOTIFICATION, true);
    }

    @Override
    public void setSettingMsgSound(boolean enabled) {
        preferences.edit().putBoolean(KEY_SOUND, enabled).commit();
    }

    @Override
    public boolean getSettingMsgSound() {
        return preferences.getBoolean(KEY_SOUND, true);
    }

    @Override
    public void setSettingMsgVibrate(boolean enabled) {
        preferences.edit().putBoolean(KEY_VIBRATE, enabled).commit();
    }

    @Override
    public boolean getSettingMsgVibrate() {
        return preferences.getBoolean(KEY_VIBRATE, true);
    }

    @Override
    public boolean getSettingMsgSpeaker() {
        return preferences.getBoolean(KEY_SPEAKER, true);
    }

    /**
     * Fixed answers with no stored preference behind them: roster use is always true, debug mode
     * always false, and the process name always null.
     */
    @Override
    public boolean getUseHXRoster() {
        return true;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getAppProcessName() {
        return null;
    }

    public List<String> getDisabledGroups() {
        return readList(KEY_DISABLED_GROUPS);
    }

    public List<String> getDisabledIds() {
        return readList(KEY_DISABLED_IDS);
    }

    /**
     * A missing or empty value gives an empty list. Otherwise the text is split on commas, so
     * "g1,g2" gives [g1, g2]. String.split drops trailing empty parts, so "g1," gives [g1], but
     * ",g1" keeps a leading empty string. The result is a new ArrayList, so callers can change it
     * without touching the stored text.
     */
    private List<String> readList(String key) {
        String value = preferences.getString(key, "");
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(value.split(",")));
    }
}
