/*
 * Builds and shows the chat list. It takes the chat SDK's conversations, with some group ones
 * filtered out, and adds at most one friend-request entry and at most one class-join entry. The
 * entries are sorted into a list that the adapter shares. reloadConversations refills that same
 * list object in place and then posts a runnable for the UI update. A refresh asked for while the
 * page is paused or hidden is recorded in refreshPending and runs on the next onResume or
 * onHiddenChanged. dataLoaded lets the first resume or show after the initial load skip a second
 * rebuild.
 */
package com.cyvaria.ziyue.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.util.DateUtils;
import com.google.gson.Gson;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.ChatConversationAdapter;
import com.cyvaria.ziyue.chat.model.ChatConversation;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.GroupDesc;
import com.cyvaria.ziyue.chat.model.InviteMessage;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.chat.utils.SmileUtils;
import com.cyvaria.ziyue.db.InviteMessageDao;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 会话
 */
public class ChatConversationFragment extends BaseFragment {
    @Bind(R.id.lv_chat)
    ListView mLv;
    /**
     * Backing list for the adapter. It is cleared and refilled rather than replaced, so an adapter
     * created over it sees every rebuild.
     */
    private List<ChatConversation> conversations = new ArrayList<>();
    private ChatConversationAdapter adapter;
    /**
     * True right after initListeners loads the list, so a resume or show that follows does not
     * rebuild it again.
     */
    private boolean dataLoaded;
    /**
     * Created lazily by fillAvatar or addFriendApplyConversation and then reused by both.
     */
    private PersonDao personDao;

    // 页面是否处于前台，以及是否有待执行的刷新
    private boolean resumed;
    /**
     * Set by refreshIfVisible when the page is paused or hidden; the next onResume or
     * onHiddenChanged consumes and clears it.
     */
    private boolean refreshPending;

    @Override
    public View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.fragment_chat_conversation, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initListeners() {
        dataLoaded = true;
        loadConversations();
        // reloadConversations returns early while adapter is null, so nothing can rebuild the list
        // until this line has run.
        adapter = new ChatConversationAdapter(activity, conversations);
        mLv.setAdapter(adapter);
    }

    private void loadConversations() {
        conversations.addAll(buildConversationList());
    }

    private List<ChatConversation> buildConversationList() {
        Hashtable<String, EMConversation> ehConv = EMChatManager.getInstance().getAllConversations();
        List<ChatConversation> conversations = new ArrayList<ChatConversation>();
        // Hashtable's own methods lock the table, so holding its lock here keeps other threads
        // from changing it while the entry set is walked.
        if (ehConv != null)
            synchronized (ehConv) {
                for (Map.Entry<String, EMConversation> entry : ehConv.entrySet()) {
                    if (entry != null && entry.getValue() != null) {
                        ChatConversation conversation = new ChatConversation();
                        // The user name is the key used below for the group, interrupt, name and
                        // avatar lookups.
                        conversation.id = entry.getValue().getUserName();
                        if (entry.getValue().isGroup()) {
                            try {
                                EMGroup group = EMGroupManager.getInstance().getGroup(conversation.id);
                                // A group conversation is kept only when isNonLiveGroup accepts
                                // its group. A rejected group, or any exception during the lookup,
                                // drops the entry entirely.
                                if (!ChatMessageHelper.isNonLiveGroup(group))
                                    continue;
                                if (entry.getValue().getLastMessage() != null) {
                                    String str = ChatMessageHelper.getDisplayName(entry.getValue().getLastMessage().getFrom(), entry.getValue().getLastMessage().getTo());
                                    if (!TextUtils.isEmpty(str))
                                        conversation.content = str + ": ";
                                }
                            } catch (Exception e) {
                                continue;
                            }
                        }
                        // Only a conversation with a last message gets a time, both as a formatted
                        // string and as raw milliseconds. Its preview is the message digest passed
                        // through SmileUtils.getSmiledText and kept as a plain string.
                        if (entry.getValue().getLastMessage() != null) {
                            conversation.time = DateUtils.getTimestampString(new Date(entry.getValue().getLastMessage().getMsgTime()));
                            conversation.milliseconds = entry.getValue().getLastMessage().getMsgTime();
                            conversation.content = "";
                            conversation.content += SmileUtils.getSmiledText(
                                    AppUtils.getAppContext(), ChatMessageHelper.getMessageDigest(entry.getValue().getLastMessage())).toString();
                        }
                        conversation.isDefend = ChatMessageHelper.isInterrupted(conversation.id);
                        conversation.unReadMsg = entry.getValue().getUnreadMsgCount();
                        conversation.name = getConversationName(entry.getValue());
                        fillAvatar(conversation, entry.getValue());
                        fillChatType(entry.getValue(), conversation);
                        conversations.add(conversation);
                    }
                }
            }

        // The two synthetic entries are appended before sorting, so they are ordered together with
        // the real conversations.
        addFriendApplyConversation(conversations);
        addInviteConversation(conversations);
        // Any exception from the comparator is swallowed, and the list is returned in whatever
        // order it is in.
        try {
            sortConversations(conversations);
        } catch (Exception e) {
        }

        return conversations;
    }

    /**
     * Adds one entry for the newest class-join request, if there is one. It has a fixed label and
     * icon, the request's reason as its preview, and the unread invite count from
     * ChatMessageHelper. A null list adds nothing.
     */
    private void addInviteConversation(List<ChatConversation> conversations) {
        if (null != conversations) {
            InviteMessageDao dao = new InviteMessageDao(AppUtils.getAppContext());
            InviteMessage latestGroupInvite = dao.getLatestGroupInvite();
            if (null != latestGroupInvite) {
                ChatConversation conversation = new ChatConversation();
                conversation.chatType = ConversationType.NEW_CLASS_APPLY;
                conversation.content = latestGroupInvite.reason;
                conversation.time = DateUtils.getTimestampString(new Date(latestGroupInvite.time));
                conversation.name = "进班申请";
                conversation.image = R.mipmap.class_apply;
                conversation.milliseconds = latestGroupInvite.time;
                conversation.unReadMsg = ChatMessageHelper.getUnreadInviteCount();
                conversations.add(conversation);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rebuilds when a refresh was deferred, even if the page is now being hidden, or when the
        // page is shown after dataLoaded was cleared. Passing false routes the UI update through
        // mLv.post.
        if (refreshPending || (!hidden && !dataLoaded)) {
            refreshPending = false;
            reloadConversations(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Same rule as onHiddenChanged, checked against the fragment's current hidden state.
        if (refreshPending || (!isHidden() && !dataLoaded)) {
            refreshPending = false;
            reloadConversations(false);

        }
        // Cleared after the check, so only the first resume after initListeners is skipped. Every
        // later resume of a visible page rebuilds the list.
        dataLoaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Rebuilds at once only when the page is resumed and not hidden. Otherwise it just flags
     * refreshPending, and the isPageSelected value is not kept for the deferred run.
     */
    public void refreshIfVisible(boolean isPageSelected) {
        if (resumed && !isHidden())
            reloadConversations(isPageSelected);
        else
            refreshPending = true;
    }

    /**
     * Does nothing before initListeners has created the adapter. The list is rebuilt synchronously
     * on the calling thread, and then the adapter update is handed off. With isPageSelected true,
     * a ChatRefreshRunnable goes to AppUtils.postRunnableDelayed with zero delay. Otherwise a
     * ChatReloadRunnable is posted to the list view.
     */
    public void reloadConversations(boolean isPageSelected) {
        if (adapter == null)
            return;
        conversations.clear();
        conversations.addAll(buildConversationList());
        if (isPageSelected)
            AppUtils.postRunnableDelayed(ChatRefreshRunnable.create(this), 0);
        else
            mLv.post(ChatReloadRunnable.create(this));
    }

    /**
     * Package-private, like notifyAdapterChanged, so other classes in this package can call it. It
     * installs a new adapter over the same shared list.
     */
    final void resetAdapter() {
        adapter = new ChatConversationAdapter(activity, conversations);
        mLv.setAdapter(adapter);
    }

    final void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 填充缩略图
     */
    private void fillAvatar(ChatConversation conversation, EMConversation value) {
        // Groups always get the class-group icon. Single chats start with the default avatar and
        // an empty headPic, which is replaced by the picture from the matching local Person record
        // when one exists.
        if (value.isGroup()) {
            conversation.image = R.mipmap.class_group;
        } else {
            // 头像
            conversation.image = R.mipmap.default_avatar;
            conversation.headPic = "";
            if (null == personDao)
                personDao = new PersonDao(AppUtils.getAppContext());
            Person query = personDao.getByChatUsername(conversation.id);
            if (null != query) {
                conversation.headPic = query.headPic;
            }
        }
    }

    /**
     * 获取会话名称
     */
    private String getConversationName(EMConversation value) {
        // Stays empty for a group the group manager does not know. Single chats use
        // ChatMessageHelper's display name for the username.
        String name = "";
        if (value.isGroup()) {
            if (null != EMGroupManager.getInstance().getGroup(value.getUserName())) {
                name = EMGroupManager.getInstance().getGroup(value.getUserName()).getGroupName();
            }
        } else {
            name = ChatMessageHelper.getPersonDisplayName(value.getUserName());
        }
        return name;
    }

    /**
     * 填充会话类型
     */
    private void fillChatType(EMConversation value, ChatConversation conversation) {
        // A group's type is stored in its description as URL-encoded JSON. It is decoded as UTF-8
        // and parsed into GroupDesc, and its group_type becomes chatType. Any failure, such as an
        // unknown group, a missing description or malformed JSON, is swallowed and leaves chatType
        // unset.
        if (value.isGroup()) {
            try {
                EMGroup group = EMGroupManager.getInstance().getGroup(conversation.id);
                Gson gson = new Gson();
                String decode = URLDecoder.decode(group.getDescription(), "UTF-8");
                GroupDesc groupDesc = gson.fromJson(decode, GroupDesc.class);
                conversation.chatType = groupDesc.group_type;
            } catch (Exception e) {
            }
        } else {
            // 单聊
            conversation.chatType = ConversationType.SINGLE_CHAT;
        }
    }

    /**
     * 添加好友申请会话
     */
    private void addFriendApplyConversation(List<ChatConversation> conversations) {
        // Adds at most one entry, for the newest friend request. If the requester is in PersonDao,
        // the preview is their name plus a fixed request phrase. Otherwise content stays unset and
        // PersonInfoManager.loadPerson is started with a PersonSubscriber that holds this
        // fragment.
        if (null != conversations) {
            InviteMessageDao dao = new InviteMessageDao(AppUtils.getAppContext());
            InviteMessage latestFriendInvite = dao.getLatestFriendInvite();
            if (null != latestFriendInvite) {
                if (null == personDao)
                    personDao = new PersonDao(AppUtils.getAppContext());
                ChatConversation conversation = new ChatConversation();
                conversation.chatType = ConversationType.NEW_FRIENDS_APPLY;
                Person query = personDao.getByChatUsername(latestFriendInvite.from);
                if (null != query) {
                    conversation.content = query.name + " 请求加为好友";
                } else {
                    PersonInfoManager.loadPerson(latestFriendInvite.from, new PersonSubscriber(this));
                }
                conversation.time = DateUtils.getTimestampString(new Date(latestFriendInvite.time));
                conversation.milliseconds = latestFriendInvite.time;
                conversation.name = "新朋友";
                conversation.image = R.mipmap.friend_apply;
                // The badge uses getInviteMessageCount, while the class-join entry uses
                // getUnreadInviteCount.
                conversation.unReadMsg = ChatMessageHelper.getInviteMessageCount();
                conversations.add(conversation);
            }
        }
    }

    private void sortConversations(List<ChatConversation> conversations) {
        // The order is whatever ConversationComparator defines; the comparator is given this
        // fragment.
        Collections.sort(conversations, new ConversationComparator(this));
    }
}
