/*
 * Wraps the Easemob chat SDK for the app. On register it hooks an incoming-call broadcast receiver
 * and an event listener; it turns new and offline messages into notifications, badge updates and
 * an app broadcast; and it opens MainActivity on a login conflict or a removed account. It also
 * keeps an in-memory cache of Person records keyed by chat username, backed by PersonDao, which
 * logout clears. pushActivity and popActivity keep a list of activities whose size decides
 * notification: messages are notified only while the list is empty.
 */
package com.cyvaria.ziyue.chat;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.chat.model.HXNotifier;
import com.cyvaria.ziyue.chat.model.HXSDKModel;
import com.cyvaria.ziyue.chat.receiver.CallReceiver;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BadgeUtils;
import com.cyvaria.ziyue.utils.BroadcastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 该类封装了Easemob(环信)IM SDK的接口
 */

public class ChatHelper extends ChatManager {
    protected EMEventListener eventListener = null;

    private CallReceiver receiver;


    @Override
    public HXSDKModel getModel() {
        return getDemoModel();
    }

    private Map<String, Person> personCache = new HashMap<>();

    /**
     * Holds the newest activity first, with no duplicates; only its size is read, and a non-empty
     * list suppresses all message notifications.
     */
    private List<Activity> activityStack = new ArrayList<>();

    public void pushActivity(Activity activity) {
        // contains uses equals, so pushing the same activity twice leaves one entry, and one pop
        // removes it.
        if (!activityStack.contains(activity))
            activityStack.add(0, activity);
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    protected void onRegister() {
        super.onRegister();

        IntentFilter callFilter = new IntentFilter(EMChatManager.getInstance().getIncomingCallBroadcastAction());
        // The receiver is created once and reused, so a later onRegister registers the same
        // instance again.
        if (receiver == null) {
            receiver = new CallReceiver();
        }

        //注册通话广播接收者
        appContext.registerReceiver(receiver, callFilter);

        //注册消息事件监听(基本功能)
        registerEventListener2();
    }


    /**
     * 注册消息事件回调
     */
    protected void registerEventListener2() {
        eventListener = new EMEventListener() {
            @Override
            public void onEvent(final EMNotifierEvent emNotifierEvent) {
                handleEvent(emNotifierEvent);
            }
        };
        EMChatManager.getInstance().registerEventListener(eventListener);

    }

    private void handleEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage: {
                //获取到message
                EMMessage message = (EMMessage) event.getData();
                // 更新好友/群组的user profile
                PersonInfoManager.handlePersonInfo(message, null);

                // Notification goes ahead only when no activity is tracked and isNonLiveMessage
                // holds. For example, with one activity pushed, the message only updates person
                // info.
                if (activityStack.size() > 0 || !ChatMessageHelper.isNonLiveMessage(message))
                    break;

                PersonInfoManager.handlePersonInfo(message, null);

                // Returning here skips the notifier, badge and broadcast for this message.
                if (ChatMessageHelper.isChatInterrupted(message))
                    return;

                ChatManager.getInstance().getNotifier().onNewMsg(message);
                BadgeUtils.updateBadge();

                BroadcastUtils.sendBroadcasts(AppUtils.getAppContext(), "com.cyvaria.ziyue.new.message");

                break;
            }

            case EventOfflineMessage: {
                List<EMMessage> offlineMessages = (List<EMMessage>) event.getData();
                if (offlineMessages == null)
                    break;

                for (EMMessage offlineMessage : offlineMessages) {
                    if (offlineMessage == null)
                        continue;
                    // The stack size does not change inside the loop, so with any activity
                    // tracked, the first non-null message reaches the else branch and ends the
                    // whole batch with nothing notified.
                    if (activityStack.size() <= 0) {
                        // A live message is skipped; the remaining messages in the batch are
                        // still handled.
                        if (!ChatMessageHelper.isNonLiveMessage(offlineMessage))
                            continue;

                        PersonInfoManager.handlePersonInfo(offlineMessage, null);

                        // An interrupted chat message gets no notification, badge or broadcast;
                        // later messages in the batch are still handled.
                        if (ChatMessageHelper.isChatInterrupted(offlineMessage))
                            continue;

                        ChatManager.getInstance().getNotifier().onNewMsg(offlineMessage);
                        BadgeUtils.updateBadge();

                        BroadcastUtils.sendBroadcasts(AppUtils.getAppContext(), "com.cyvaria.ziyue.new.message");

                    } else {
                        // This break leaves the for loop, not the switch; the switch's own break
                        // follows.
                        break;
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected HXNotifier.HXNotificationInfoProvider createNotificationInfoProvider() {
        return new NotificationInfoProvider(this);
    }

    @Override
    protected void onConflict() {

        // The activity is started from the application context, which Android requires
        // FLAG_ACTIVITY_NEW_TASK for; the boolean extra marks this launch as a conflict.
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isConflict", true);
        appContext.startActivity(intent);
    }

    @Override
    protected void onAccountRemoved() {
        // Same launch as onConflict, with "account_removed" as the marker extra instead.
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("account_removed", true);
        appContext.startActivity(intent);
    }

    @Override
    protected HXSDKModel createModel() {
        return new DemoHXSDKModel(appContext);
    }

    @Override
    public HXNotifier createNotifier() {
        return new ChatNotifier(this);
    }


    public DemoHXSDKModel getDemoModel() {
        // The cast holds as long as hxModel was built by createModel, which returns a
        // DemoHXSDKModel.
        return (DemoHXSDKModel) hxModel;
    }

    @Override
    public void logout(final boolean unbindDeviceToken, final EMCallBack callback) {
        // Any active call is ended first; a failure there is only printed, so the logout still
        // goes ahead.
        endCall2();
        // The cached persons (with this person's remarks for them) belong to the one logging out.
        clearCache();
        super.logout(unbindDeviceToken, callback);
    }

    void endCall2() {
        try {
            EMChatManager.getInstance().endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 获取用户信息【优先内存，database】
     * @param username
     * @return
     */

    public Person getPerson(String username) {
        // Checks personCache first, then the database, but only while logged in; a database hit is
        // cached. A null or empty username, or a miss in both, returns null. Misses are not
        // cached, so each later call queries the database again.
        Person user = null;
        if (!TextUtils.isEmpty(username)) {

            user = personCache.get(username);
            if (user == null && AppUtils.isLoggedIn()) {
                // 从数据库中获取
                user = new PersonDao(AppUtils.getAppContext()).getByChatUsername(username);
                if (user != null) {
                    personCache.put(username, user);
                }
            }
        }

        return user;
    }

    /**
     * 缓存Person
     */
    public void cachePersons(List<Person> data) {
        // A null list is ignored; cachePerson skips null entries and entries without a chat
        // username.
        if (data != null) {
            for (Person e : data) {
                cachePerson(e);
            }
        }
    }

    // 缓存单个用户
    public void cachePerson(Person person) {
        if (person != null && !TextUtils.isEmpty(person.chatUsername)) {
            // A later Person with the same chat username replaces the earlier one.
            personCache.put(person.chatUsername, person);
        }
    }

    // 清除缓存
    public void clearCache() {
        if (personCache != null) {
            personCache.clear();
        }
    }


}
