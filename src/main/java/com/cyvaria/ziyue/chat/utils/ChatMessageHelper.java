package com.cyvaria.ziyue.chat.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DateUtils;
import com.google.gson.Gson;
import com.cyvaria.ziyue.BaseApplication;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.GroupDesc;
import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.chat.model.MemberRelationship;
import com.cyvaria.ziyue.chat.model.PersonGroup;
import com.cyvaria.ziyue.db.FriendDao;
import com.cyvaria.ziyue.db.InterruptDao;
import com.cyvaria.ziyue.db.InviteMessageDao;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.db.PersonGroupDao;
import com.cyvaria.ziyue.model.BulletType;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChatMessageHelper {

    /**
     * Builds the one-line preview text for a message, by type. An unrecognized type yields an
     * empty string, never null, unless a text body returns null.
     */
    public static String getMessageDigest(EMMessage message) {
        String digest = "";
        switch (message.getType()) {
            case LOCATION:
                // Received locations name the sender; sent ones use only the prefix. A received
                // location outside single or group chat leaves the digest empty.
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    if (EMMessage.ChatType.GroupChat == message.getChatType()) {
                        // In a group the sender's name may come from the per-group remark, so the
                        // group id (the message's "to") is passed along.
                        digest = AppUtils.getString(R.string.location_recv,
                                getDisplayName(message.getFrom(), message.getTo()));
                    } else if (EMMessage.ChatType.Chat == message.getChatType()) {
                        digest = AppUtils.getString(R.string.location_recv,
                                getPersonDisplayName(message.getFrom()));
                    }
                } else {
                    digest = AppUtils.getString(R.string.location_prefix);
                }
                break;
            case IMAGE:
                //图片消息
                digest = AppUtils.getString(R.string.picture);
                break;
            case VOICE:
                //语音消息
                digest = AppUtils.getString(R.string.voice_prefix);
                break;
            case VIDEO:
                //视频消息
                digest = AppUtils.getString(R.string.video);
                break;
            case TXT:
                //文本消息
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
                // The voice-call flag is checked before the big-expression flag, so a message
                // carrying both is shown as a call.
                if (message.getBooleanAttribute(
                        "is_voice_call", false)) {
                    digest = AppUtils.getString(R.string.voice_call) + txtBody.getMessage();
                } else if (message.getBooleanAttribute(
                        "em_is_big_expression", false)) {
                    // 显示消息文字内容
                    digest = TextUtils.isEmpty(txtBody.getMessage()) ? AppUtils.getString(R.string.dynamic_expression) : txtBody.getMessage();
                } else {
                    // The null check here comes after txtBody has already been dereferenced in the
                    // two branches above.
                    digest = txtBody == null ? "" : txtBody.getMessage();
                }
                break;
            case FILE:
                //普通文件消息
                digest = AppUtils.getString(R.string.file);
                break;
            default:
                //不能识别的消息类型
                digest = "";
        }
        return digest;
    }


    /**
     * 显示消息时间戳
     */
    public static void showTimestamp(int position, List<EMMessage> messages, EMMessage message, TextView timestamp) {
        // The first item always shows its time. Later items show it only when the gap from the
        // previous message is not close enough.
        if (position == 0) {
            timestamp.setText(DateUtils.getTimestampString(new Date(message
                    .getMsgTime())));
            timestamp.setVisibility(View.VISIBLE);
        } else {
            // 两条消息时间离得如果稍长，显示时间
            EMMessage prevMessage = messages.get(position - 1);
            // A null previous entry is treated like a large gap, so the timestamp is shown.
            if (prevMessage != null
                    && DateUtils.isCloseEnough(message.getMsgTime(),
                    prevMessage.getMsgTime())) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(DateUtils.getTimestampString(new Date(message
                        .getMsgTime())));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Group messages are muted by group id (the "to" field), single chats by the sender. Null or
     * other chat types count as not muted.
     */
    public static boolean isChatInterrupted(EMMessage message) {
        if (message == null) {
            return false;
        }
        if (EMMessage.ChatType.GroupChat ==
                message.getChatType()) {
            return isInterrupted(message.getTo());
        } else if (EMMessage.ChatType.Chat ==
                message.getChatType()) {
            return isInterrupted(message.getFrom());
        }
        return false;
    }

    /**
     * A new DAO is opened on every call. Callers in list binding pay a database lookup per item.
     */
    public static boolean isInterrupted(String chatId) {
        InterruptDao dao = new InterruptDao(AppUtils.getAppContext());
        return dao.exists(chatId);
    }

    public static int getUnreadTotal() {
        // The sum is of SDK unread messages, unread friend invites and unread group invites.
        int count = EMChatManager.getInstance().getUnreadMsgsCount() +
                getInviteMessageCount() + getUnreadInviteCount();
        return count;
    }

    public static int getInviteMessageCount() {
        InviteMessageDao inviteMessageDao = new InviteMessageDao(AppUtils.getAppContext());
        return inviteMessageDao.getUnreadFriendInviteCount();
    }


    public static int getUnreadInviteCount() {
        InviteMessageDao inviteMessageDao = new InviteMessageDao(AppUtils.getAppContext());
        return inviteMessageDao.getUnreadGroupInviteCount();
    }

    /**
     * Only friend invites are marked read. Group invite counts stay as they were.
     */
    public static void clearInviteMessages() {
        InviteMessageDao inviteMessageDao = new InviteMessageDao(AppUtils.getAppContext());
        inviteMessageDao.markFriendInvitesRead();
    }

    /**
     * Stamps outgoing messages with the sender's profile JSON and, in groups, a group remark, so
     * receivers can show a name without a lookup. The User-Agent and version attributes are set
     * even when no person is found.
     */
    public static void attachPersonInfo(EMMessage message) {
        if (message == null) {
            return;
        }
        // The cache is keyed by the message's "from" user. On a miss, the local profile is loaded
        // by the logged-in person id instead.
        Person person = BaseApplication.chatManager.getPerson(message.getFrom());
        if (person == null) {
            person = new PersonDao(AppUtils.getAppContext()).getById(AppUtils.getPersonId());
            if (person != null) {
                BaseApplication.chatManager.cachePerson(person);
            }
        }
        if (person != null) {
            // The profile is serialized before the group remark is added below, so this JSON may
            // lack the current group's remark.
            message.setAttribute("person_info", new Gson().toJson(person));

            if (EMMessage.ChatType.GroupChat ==
                    message.getChatType()) {
                if (person.groupRemark == null) {
                    person.groupRemark = new HashMap<String, String>();
                }
                // The remark map is keyed by group id, so each group keeps its own remark.
                if (person.groupRemark.get(message.getTo()) == null) {

                    PersonGroup personGroup = new PersonGroupDao(AppUtils.getAppContext()).find(getCurrentChatId(),
                            message.getTo());
                    if (personGroup != null) {
                        // An empty string is stored when there is no remark, so the database
                        // lookup is not repeated.
                        person.groupRemark.put(message.getTo(), personGroup.remarkName == null ? "" : personGroup.remarkName);
                    } else {
                        person.groupRemark.put(message.getTo(), "");
                    }

                }
                message.setAttribute("group_remark_name", person.groupRemark.get(message.getTo()));
            }
        }

        message.setAttribute("User-Agent", "ANDROID");
        message.setAttribute("version", AppUtils.getPackageInfo().versionCode + "");

    }

    public static boolean isFriend(String chatUsername) {
        if (TextUtils.isEmpty(chatUsername)) {
            return false;
        }
        return new FriendDao(AppUtils.getAppContext()).getById(chatUsername) != null;
    }

    public static String getCurrentChatId() {
        return PreferenceUtils.getString("chat_id");
    }

    /**
     * Name priority is the personal remark, then the group remark, then the profile name. An
     * unknown user yields "".
     */
    public static String getDisplayName(String chatUserName, String groupId) {
        String name = "";
        Person person = new PersonDao(AppUtils.getAppContext()).getByChatUsername(chatUserName);
        if (person != null) {
            if (!TextUtils.isEmpty(person.remarkName)) {
                name = person.remarkName;
            } else {
                PersonGroup personGroup = new PersonGroupDao(AppUtils.getAppContext()).find(chatUserName,
                        groupId);
                if (personGroup != null && !TextUtils.isEmpty(personGroup.remarkName)) {
                    name = personGroup.remarkName;
                } else {
                    name = person.name;
                }
            }
        }
        return name;
    }


    public static String getPersonDisplayName(String chatUserName) {
        String name = "";
        Person person = new PersonDao(AppUtils.getAppContext()).getByChatUsername(chatUserName);
        if (person != null) {
            if (!TextUtils.isEmpty(person.remarkName)) {
                name = person.remarkName;
            } else {
                name = person.name;
            }
        }
        return name;
    }


    /**
     * Returns true for single chats and for groups whose description marks them as non-live. A
     * group lookup that fails or parses badly yields false.
     */
    public static boolean isNonLiveMessage(EMMessage message) {
        if (message == null) {
            return false;
        }
        if (EMMessage.ChatType.Chat == message.getChatType()) {
            //单聊不存在直播
            return true;
        } else if (EMMessage.ChatType.GroupChat ==
                message.getChatType()) {
            EMGroup group = EMGroupManager.getInstance().getGroup(message.getTo());
            return isNonLiveGroup(group);
        }
        return false;
    }

    /**
     * The group description is expected to be URL-encoded JSON of GroupDesc. Any failure,
     * including a null group, is swallowed and returns false.
     */
    public static boolean isNonLiveGroup(EMGroup group) {
        try {
            GroupDesc groupDesc = new Gson().fromJson(URLDecoder.decode(group.getDescription(), "UTF-8"),
                    GroupDesc.class);
            if (groupDesc.group_type != null) {
                // Seeing a live group triggers a background exit from it as a side effect of this
                // check.
                if (ConversationType.LIVE_GROUP == groupDesc.group_type) {
                    // live groups are left in the background
                    Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
                        exitGroup(group, subscriber);
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                        handleResult(aVoid);
                    });
                    // The call returns right away; the exit runs asynchronously.
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * The subscriber is never signalled, so the downstream result handler does not run.
     */
    static void exitGroup(EMGroup group, Subscriber subscriber) {
        try {
            EMGroupManager.getInstance().exitFromGroup(group.getGroupId());
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }

    private static void handleResult(Boolean result) {

    }

    public static String getSenderDisplayName(EMMessage message) {
        String senderName = "";
        if (message != null) {
            if (EMMessage.ChatType.GroupChat ==
                    message.getChatType()) {
                senderName = getDisplayName(message.getFrom(),
                        message.getTo());
            } else if (EMMessage.ChatType.Chat ==
                    message.getChatType()) {
                senderName = getPersonDisplayName(message.getFrom());
            }
        }
        return senderName;
    }


    /**
     * Produces a flat list of members. Parent-type entries are replaced by their children, and
     * other members are followed by their children.
     */
    public static ArrayList<GroupMember> flattenMembers(List<GroupMember> members) {
        ArrayList<GroupMember> flattenedMembers = new ArrayList<>();
        if (members != null) {
            for (GroupMember member : members) {
                if (member != null) {
                    if (MemberRelationship.CLASS_PARENT != member.memberType) {
                        flattenedMembers.add(member);
                        if (member.child != null) {
                            for (GroupMember childMember : member.child) {
                                if (childMember != null) {
                                    // Each child takes on its parent's chat username, which
                                    // changes the input objects in place.
                                    childMember.memberChatUsername = member.memberChatUsername;
                                    flattenedMembers.add(childMember);
                                }
                            }
                        }
                    } else {
                        if (member.child != null) {
                            for (GroupMember childMember : member.child) {
                                if (childMember != null) {
                                    childMember.memberChatUsername = member.memberChatUsername;
                                    flattenedMembers.add(childMember);
                                }
                            }
                        }
                    }
                }
            }
        }
        return flattenedMembers;
    }

    /**
     * The receipt is the group id, because this is always a group chat text message.
     */
    public static EMMessage createBulletMessage(String content, BulletType bulletType,
                                                String groupId) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.GroupChat);
        TextMessageBody txtBody = new TextMessageBody(content);
        message.addBody(txtBody);
        message.setReceipt(groupId);
        //保存人物个人信息以及群组关系
        if (AppUtils.isLoggedIn()) {
            attachPersonInfo(message);
        }
        if (bulletType != null) {
            message.setAttribute("bulletType", bulletType.toString());
        }
        return message;
    }

}
