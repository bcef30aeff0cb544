/*
 * Reacts to chat SDK contact events by keeping the local friend, person and invite tables in step,
 * then calling abstract hooks that subclasses implement. An incoming friend invite is dropped when
 * one is already pending, or when the sender is already a friend on the server list or in the
 * local table. Otherwise, older invites from that sender are removed and any profile carried in
 * the reason is cached. After 500 ms, ContactInviteTask checks friendship again and calls
 * handleNewInvite, which stores the invite and posts a notification. A refusal only builds an
 * invite record and passes it to the hook.
 */
package com.cyvaria.ziyue.chat.event;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.ChatManager;
import com.cyvaria.ziyue.chat.model.InviteMesageStatus;
import com.cyvaria.ziyue.chat.model.InviteMessage;
import com.cyvaria.ziyue.chat.model.InviteMessageType;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.db.FriendDao;
import com.cyvaria.ziyue.db.InviteMessageDao;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.model.PushType;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.DebugLog;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 联系人变化监听
 */
public abstract class ContactEventListener implements EMContactListener {

    private static final String TAG = ContactEventListener.class.getSimpleName();

    private InviteMessageDao inviteMessageDao;
    /**
     * Package-visible so that ContactInviteTask can check the local friend table again.
     */
    final FriendDao friendDao;
    private final PersonDao personDao;

    /**
     * All three DAOs are built on the application context rather than on an activity.
     */
    public ContactEventListener() {
        inviteMessageDao = new InviteMessageDao(AppUtils.getAppContext());
        friendDao = new FriendDao(AppUtils.getAppContext());
        personDao = new PersonDao(AppUtils.getAppContext());
    }

    public abstract void onInviteReceived(InviteMessage message);

    public abstract void onFriendAdded(String username);

    public abstract void onContactsAdded(List<String> usernames);

    public abstract void onInviteUpdated(InviteMessage message);

    public abstract void onContactsDeleted(List<String> usernames);

    @Override
    public void onContactAdded(List<String> usernames) {
        // save contact
        DebugLog.logDebug(TAG, "onContactAdded:" + usernames);
        // The ids are stored before the hook runs, so subclasses see the friend table already
        // updated.
        friendDao.saveIds(usernames);
        onContactsAdded(usernames);
    }

    @Override
    public void onContactDeleted(List<String> usernameList) {
        // 删除好友数据
        friendDao.delete(usernameList);

        // 移除本地好友备注
        if (usernameList != null) {
            // Null entries are skipped, and each remaining username gets its person remark reset.
            for (String username : usernameList) {
                if (username == null) {
                    continue;
                }
                // 重置 remark name
                ContentValues cv = new ContentValues();
                cv.put("remark_name", "");
                personDao.updateByChatUsername(username, cv);
            }

        }
        System.out.println("onContactDeleted");
        // The hook receives the original list as given, including any null entries.
        onContactsDeleted(usernameList);
    }

    @Override
    public void onContactInvited(String username, String reason) {
        DebugLog.logDebug(TAG, "onContactInvited:" + username);
        try {
            // A pending invite from this sender means it was already recorded, so the event is
            // dropped.
            if (inviteMessageDao.hasPendingFriendInvite(username)) {
                return;
            }
            // Both the server contact list and the local friend table are checked, and a match in
            // either ends the handling.
            List<String> usernameList = EMChatManager.getInstance().getContactUserNames();
            if (usernameList.contains(username)) {
                System.out.println("hasFriend");
                return;
            } else if (friendDao.getById(username) != null) {
                //已经是好友
                System.out.println("hasFriend");
                return;
            }
        } catch (EaseMobException e) {
            // On an SDK error the friendship checks are abandoned and the invite is still
            // processed.
            e.printStackTrace();
        }

        // Clears earlier invites from this sender before the new one is created, so the new invite
        // replaces them.
        inviteMessageDao.deleteBeinvitedFriendInvites(username);
        // A non-empty reason is parsed as JSON carrying person_info, which is cached as a Person
        // so the notification can show a name, only when it is the inviter's own. Any parse
        // failure is ignored.
        if (!TextUtils.isEmpty(reason)) {
            System.out.println("新版本的消息请求");
            System.out.println("onContactInvited:reason" + reason);
            System.out.println("onContactInvited:username" + username);
            try {
                JSONObject json = new JSONObject(reason);
                String personJsonStr = json.optString("person_info");
                Person person = new Gson().fromJson(personJsonStr, Person.class);
                // Calling equals on the known username also keeps a parsed profile with a null
                // chatUsername from being stored.
                if (person != null && username.equals(person.chatUsername)) {
                    new PersonDao(AppUtils.getAppContext()).save(person);
                }
            } catch (Exception e) {
            }
        }

        // Delayed by 500 ms. ContactInviteTask repeats the friendship check when it runs, because
        // friendship can change in between.
        AppUtils.postRunnableDelayed(new ContactInviteTask(this, username), 500);
    }

    @Override
    public void onContactAgreed(String username) {
        DebugLog.logDebug(TAG, "onContactAgreed:" + username);
        // An acceptance only reaches the hook; no table is written here.
        onFriendAdded(username);
    }

    @Override
    public void onContactRefused(String username) {
        DebugLog.logDebug(TAG, "onContactRefused:" + username);
        // Built only for the hook, with a fresh id and REFUSED status; it is not inserted into the
        // invite table here.
        InviteMessage m = new InviteMessage();
        m.id = UUID.randomUUID().toString();
        m.from = username;
        m.type = InviteMessageType.FRIEND_INVITE;
        m.time = System.currentTimeMillis();
        m.status = InviteMesageStatus.REFUSED;
        onInviteUpdated(m);
    }

    void handleNewInvite(InviteMessage message) {
        System.out.println("notifyNewIviteMessage");
        // Stored before notifying, so the invite is kept even if the notification or the tone
        // fails.
        inviteMessageDao.insert(message);
        showInviteNotification(message);
        try {
            // Failures of vibration or tone are caught and printed, so they do not reach the
            // caller.
            ChatManager.getInstance().getNotifier().viberateAndPlayTone(null);
        } catch (Exception e) {
            System.out.println(e == null ? "empty" : e);
        }
    }

    private void showInviteNotification(InviteMessage message) {

        long when = System.currentTimeMillis();
        Intent intent = new Intent(AppUtils.getAppContext(), MainActivity.class);
        // The extra tells MainActivity which push type opened it.
        intent.putExtra("PUSH_TYPE", PushType.FRIEND_APPLY.getName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras for each invite.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppUtils.getAppContext(), 0, intent, PendingIntent
                .FLAG_UPDATE_CURRENT);
        // The text is the sender's display name followed by a fixed request phrase.
        String content = ChatMessageHelper.getPersonDisplayName(message.from) + "请求加为好友";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppUtils.getAppContext());
        builder.setSmallIcon(R.mipmap.ziyue_logo).setContentTitle("好友申请").setContentText(content).setTicker("好友申请")
                .setWhen(when).setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // Auto-cancel dismisses the notification when it is tapped, and vibration is added to the
        // defaults.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        NotificationManager notificationManager = (NotificationManager) AppUtils.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 106 makes each new invite notification replace the previous one instead of
        // stacking.
        notificationManager.notify(106, notification);

    }
}
