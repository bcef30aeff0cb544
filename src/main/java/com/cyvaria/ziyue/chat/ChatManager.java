/*
 * Wraps the chat SDK for the app. init runs once per process: it loads a settings model, sets up
 * the notifier, pushes the settings into the SDK and registers a connection listener whose
 * disconnect codes call onAccountRemoved or onConflict. Subclasses supply the model and may
 * override those hooks and the notification provider. After login, the fetch methods run on a
 * background executor and report through callbacks, and callers record progress with the loaded
 * flags. logout clears those flags, resets the notifier, logs out of the SDK and closes the local
 * database.
 */
package com.cyvaria.ziyue.chat;

import android.app.ActivityManager;
import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.cyvaria.ziyue.chat.event.ChatConnectionListener;
import com.cyvaria.ziyue.chat.model.DefaultHXSDKModel;
import com.cyvaria.ziyue.chat.model.HXNotifier;
import com.cyvaria.ziyue.chat.model.HXSDKModel;
import com.cyvaria.ziyue.db.ZiyueDbHelper;
import com.cyvaria.ziyue.manager.ExecutorProvider;

import java.util.List;

/**
 * 聊天(环信)SDK的初始化、登出、新消息提醒, 以及登录后群组/好友/黑名单的同步状态.
 * 子类 ChatHelper 提供设置、通知内容和冲突/被移除时的处理.
 */
public abstract class ChatManager {

    private static final String TAG = "ChatManager";

    /**
     * 断开连接的原因: 帐号被移除、帐号在其他设备登录
     */
    private static final int ERROR_USER_REMOVED = -1023;
    private static final int ERROR_CONNECTION_CONFLICT = -1014;

    private static final int ERROR_NOT_LOGGED_IN = 1;

    /**
     * Set by the constructor, so it holds the most recently constructed subclass and is null
     * before any exists.
     */
    private static ChatManager instance;

    protected Context appContext;

    protected HXSDKModel hxModel;

    protected HXNotifier notifier;

    protected ChatConnectionListener connectionListener;

    /**
     * Set only at the end of a successful init; returning early in another process leaves it
     * false, so a later call tries again.
     */
    private boolean inited;

    /**
     * volatile so that a write from one thread, such as a fetch callback's thread, is seen by
     * readers on other threads.
     */
    private volatile boolean groupsLoaded;
    private volatile boolean contactsLoaded;
    private volatile boolean blacklistLoaded;
    private volatile boolean dataReady;

    protected ChatManager() {
        instance = this;
    }

    public static ChatManager getInstance() {
        return instance;
    }

    /**
     * 只初始化一次; 不在 model 指定的进程中时不初始化, 返回 false
     */
    public synchronized boolean init(Context context) {
        // A second call returns true without touching state; synchronized keeps two first calls
        // from both initializing.
        if (inited) {
            return true;
        }
        appContext = context;
        hxModel = createModel();
        if (hxModel == null) {
            // A null model from the subclass falls back to the default one.
            hxModel = new DefaultHXSDKModel(context);
        }
        String processName = getProcessName(context, android.os.Process.myPid());
        // The check is skipped when either name is unknown, and case is ignored; a process whose
        // name differs from the model's stops init before the notifier is created.
        if (processName != null && hxModel.getAppProcessName() != null
                && !processName.equalsIgnoreCase(hxModel.getAppProcessName())) {
            EMLog.e(TAG, "enter the service process: " + processName);
            return false;
        }

        // The notifier is set up before onInit and onRegister; its info provider is null unless a
        // subclass overrides createNotificationInfoProvider.
        notifier = createNotifier();
        notifier.init(appContext);
        notifier.setNotificationInfoProvider(createNotificationInfoProvider());

        onInit();
        onRegister();
        inited = true;
        return true;
    }

    /**
     * 把保存的提醒设置交给聊天SDK
     */
    protected void onInit() {
        // Reads the SDK's current options object, changes only the three notification settings and
        // writes it back.
        EMChatOptions options = EMChatManager.getInstance().getChatOptions();
        options.setNotificationEnable(hxModel.getSettingMsgNotification());
        options.setNoticeBySound(hxModel.getSettingMsgSound());
        options.setNoticedByVibrate(hxModel.getSettingMsgVibrate());
        EMChatManager.getInstance().setChatOptions(options);
    }

    /**
     * 注册连接监听: 连上后同步群组、好友和黑名单; 帐号被移除或在其他设备登录时通知子类
     */
    protected void onRegister() {
        // onConnectCompleted only logs, and disconnect codes other than the two below are ignored.
        connectionListener = new ChatConnectionListener() {
            @Override
            public void onConnectCompleted() {
                EMLog.d(TAG, "chat connected");
            }

            @Override
            public void onDisconnectedWithCode(int errorCode) {
                if (errorCode == ERROR_USER_REMOVED) {
                    onAccountRemoved();
                } else if (errorCode == ERROR_CONNECTION_CONFLICT) {
                    onConflict();
                }
            }
        };
        EMChatManager.getInstance().addConnectionListener(connectionListener);
    }

    protected abstract HXSDKModel createModel();

    public HXNotifier createNotifier() {
        return new HXNotifier();
    }

    protected HXNotifier.HXNotificationInfoProvider createNotificationInfoProvider() {
        return null;
    }

    /**
     * 帐号在其他设备登录
     */
    protected void onConflict() {
    }

    /**
     * 帐号已被移除
     */
    protected void onAccountRemoved() {
    }

    public HXSDKModel getModel() {
        return hxModel;
    }

    /**
     * 聊天设置 (提醒、声音、震动、扬声器)
     */
    public HXSDKModel getChatOptions() {
        return getModel();
    }

    public HXNotifier getNotifier() {
        return notifier;
    }

    public boolean isLoggedIn() {
        // Logged in here means only that the SDK reports a current user.
        return EMChatManager.getInstance().getCurrentUser() != null;
    }

    /**
     * 退出聊天: 清除同步状态和通知, 退出聊天服务器, 关闭这个人的本地聊天数据库
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        groupsLoaded = false;
        contactsLoaded = false;
        blacklistLoaded = false;
        // Resetting dataReady lets notifyDataReady report again after the next login.
        dataReady = false;
        if (notifier != null) {
            notifier.reset();
        }
        // The callback reports the SDK logout result; the database is closed right after this call
        // is made, not inside the callback.
        EMChatManager.getInstance().logout(unbindDeviceToken, callback);
        // 本地聊天数据库按登录的人分开, 关闭后下次按新登录的人打开
        if (appContext != null) {
            ZiyueDbHelper.getInstance(appContext).closeInstance();
        }
    }

    // ---------------- 登录后的数据同步 ----------------

    public boolean isGroupsLoaded() {
        return groupsLoaded;
    }

    public void setGroupsLoaded(boolean loaded) {
        groupsLoaded = loaded;
    }

    public boolean isContactsLoaded() {
        return contactsLoaded;
    }

    public void setContactsLoaded(boolean loaded) {
        contactsLoaded = loaded;
    }

    public boolean isBlacklistLoaded() {
        return blacklistLoaded;
    }

    public void setBlacklistLoaded(boolean loaded) {
        blacklistLoaded = loaded;
    }

    /**
     * 群组和好友都已同步, 只通知一次 (登出后重置)
     */
    public synchronized void notifyDataReady() {
        // The check and the set happen under the lock, so two callers finishing together log only
        // once.
        if (dataReady) {
            return;
        }
        dataReady = true;
        EMLog.d(TAG, "groups and contacts are ready");
    }

    /**
     * 在后台从聊天服务器取群组
     */
    public void fetchGroups(final EMCallBack callback) {
        ExecutorProvider.getInstance().execute(() -> {
            // The login check runs on the executor thread, so the callback is also invoked there,
            // not on the caller's thread.
            if (!isLoggedIn()) {
                callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            EMGroupManager.getInstance().loadAllGroups();
            callback.onSuccess();
        });
    }

    /**
     * 在后台从聊天服务器取好友的聊天帐号
     */
    public void fetchContacts(final EMValueCallBack callback) {
        ExecutorProvider.getInstance().execute(() -> {
            try {
                List<String> usernames = EMChatManager.getInstance().getContactUserNames();
                callback.onSuccess(usernames);
            } catch (EaseMobException e) {
                // Any SDK exception is reported with ERROR_NOT_LOGGED_IN as the code and the
                // exception message as the text.
                callback.onError(ERROR_NOT_LOGGED_IN, e.getMessage());
            }
        });
    }

    /**
     * 在后台从聊天服务器取黑名单
     */
    public void fetchBlacklist(final EMValueCallBack callback) {
        ExecutorProvider.getInstance().execute(() -> {
            try {
                List<String> usernames = EMContactManager.getInstance().getBlackListUsernamesFromServer();
                callback.onSuccess(usernames);
            } catch (EaseMobException e) {
                callback.onError(ERROR_NOT_LOGGED_IN, e.getMessage());
            }
        });
    }

    /**
     * Returns null when the service is missing, the process list is null or no entry has this pid;
     * init then skips the process check.
     */
    private static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
