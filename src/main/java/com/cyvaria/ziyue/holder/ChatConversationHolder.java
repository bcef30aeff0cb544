/*
 * Renders one row of the chat conversation list and handles its two taps, which delete or open the
 * conversation. It is built directly with the hosting activity and its adapter. createView
 * inflates and binds the row, makes this object the click listener for the delete area and the
 * conversation area, and tags the view with the holder. bindData must run before any click,
 * because it keeps the list and current conversation that onClick reads; rebinding replaces both,
 * so a reused holder acts on the row it last showed.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.easemob.chat.EMChatManager;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.NewClassActivity;
import com.cyvaria.ziyue.adapter.ChatConversationAdapter;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.activity.NewFriendsActivity;
import com.cyvaria.ziyue.chat.model.ChatConversation;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.db.InviteMessageDao;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ChatConversationHolder implements View.OnClickListener {
    @Bind(R.id.rl_item_chat_conversation_delete)
    RelativeLayout mRl_delete;

    @Bind(R.id.iv_item_conversation_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_item_conversation_content)
    TextView mTv_content;
    @Bind(R.id.tv_item_conversation_name)
    TextView mTv_name;
    @Bind(R.id.tv_item_conversation_time)
    TextView mTv_time;
    @Bind(R.id.tv_item_conversation_unread_number)
    TextView mTv_unread;
    @Bind(R.id.ll_item_conversation)
    LinearLayout mLl_conversation;
    @Bind(R.id.iv_item_conversation_defend)
    ImageView mIv_defend;
    @Bind(R.id.sl)
    SwipeLayout sl;

    /**
     * Used to close any open swiped rows before either tap is handled, and to redraw the list
     * after a delete.
     */
    private final ChatConversationAdapter adapter;
    /**
     * This is the list passed to bindData itself, not a copy, so a delete removes the row from the
     * caller's list.
     */
    private List<ChatConversation> conversations;
    private Activity activity;
    /**
     * The conversation shown in this row, set by bindData and read by onClick.
     */
    private ChatConversation conversation;

    public ChatConversationHolder(Activity activity, ChatConversationAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_chat_conversation, null);
        ButterKnife.bind(this, view);
        mRl_delete.setOnClickListener(this);
        mLl_conversation.setOnClickListener(this);
        // Tagging the view with this holder lets code that has only the view get the holder back
        // through getTag.
        view.setTag(this);
        return view;
    }

    public void bindData(final List<ChatConversation> data, final int position) {
        conversations = data;
        conversation = data.get(position);

        final ChatConversation conversation = data.get(position);

        if (mTv_content != null) {
            mTv_content.setText(conversation.content);

            mTv_name.setText(conversation.name);
            mTv_time.setText(conversation.time);
            // Zero or negative unread counts hide the badge; otherwise the count is shown as text,
            // so 3 becomes "3".
            if (conversation.unReadMsg > 0) {
                mTv_unread.setText(conversation.unReadMsg + "");
                mTv_unread.setVisibility(View.VISIBLE);
            } else {
                mTv_unread.setVisibility(View.GONE);
            }
            // With no head picture URL, the row falls back to the conversation's own drawable
            // resource; otherwise the URL is loaded at 50dp square.
            if (TextUtils.isEmpty(conversation.headPic)) {
                // 没有头像时显示默认图片
                mIv_avatar.setImageResource(conversation.image);
            } else {
                AppUtils.displayImageWithDefault(conversation.headPic, mIv_avatar, AppUtils.dp2px(50),
                        AppUtils.dp2px(50));
            }

            // The defend icon follows isDefend on every bind, so a reused row does not keep a
            // previous icon.
            if (conversation.isDefend)
                mIv_defend.setVisibility(View.VISIBLE);
            else
                mIv_defend.setVisibility(View.GONE);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_item_chat_conversation_delete:
                adapter.closeAllItems();

                boolean flag = false;

                // Chat conversations are deleted from the chat manager by id, while the two apply
                // types clear all stored friend or group invites instead. Any other type leaves
                // flag false, so the row stays in the list.
                if (ConversationType.CLASS_GROUP == conversation.chatType || ConversationType.SINGLE_CHAT == conversation.chatType
                        || ConversationType.ACTIVITY_GROUP == conversation.chatType) {
                    EMChatManager.getInstance().deleteConversation(conversation.id);
                    flag = true;
                } else if (ConversationType.NEW_FRIENDS_APPLY == conversation.chatType) {
                    InviteMessageDao inviteMessageDao = new InviteMessageDao(AppUtils.getAppContext());
                    inviteMessageDao.deleteFriendInvites();
                    flag = true;
                } else if (ConversationType.NEW_CLASS_APPLY == conversation.chatType) {
                    InviteMessageDao invitedao = new InviteMessageDao(AppUtils.getAppContext());
                    invitedao.deleteGroupInvites();
                    flag = true;
                }

                if (flag) {
                    // The row leaves the list only after its backing data was deleted, and then
                    // the adapter redraws.
                    conversations.remove(conversation);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_item_conversation:
                adapter.closeAllItems();

                Intent intent = new Intent();
                // Group and single chats open the chat screen with the conversation id and the
                // matching chat type.
                if (ConversationType.CLASS_GROUP == conversation.chatType) {
                    // 跳转到群聊页面
                    intent.putExtra("conversation_id", conversation.id);
                    intent.setClass(activity, ChatActivity.class);
                    intent.putExtra("chat_type", ConversationType.CLASS_GROUP);
                } else if (ConversationType.SINGLE_CHAT == conversation.chatType) {
                    // 跳转到个人聊天页面
                    intent.putExtra("conversation_id", conversation.id);
                    intent.setClass(activity, ChatActivity.class);
                    intent.putExtra("chat_type", ConversationType.SINGLE_CHAT);
                } else if (ConversationType.NEW_FRIENDS_APPLY == conversation.chatType) {
                    // 跳转到新朋友页面
                    activity.startActivity(new Intent(activity, NewFriendsActivity.class));
                } else if (ConversationType.NEW_CLASS_APPLY == conversation.chatType) {
                    // 跳转到新班级页面
                    activity.startActivity(new Intent(activity, NewClassActivity.class));
                } else if (ConversationType.ACTIVITY_GROUP == conversation.chatType) {
                    // 跳转到群聊页面
                    intent.putExtra("conversation_id", conversation.id);
                    intent.setClass(activity, ChatActivity.class);
                    // Activity groups also open the chat screen, but they pass CLASS_GROUP rather
                    // than ACTIVITY_GROUP as the type.
                    intent.putExtra("chat_type", ConversationType.CLASS_GROUP);
                }
                // Only the chat branches set a class on intent. The apply branches start their own
                // screens and unknown types do nothing, so a null component skips this second
                // start.
                if (intent.getComponent() != null)
                    activity.startActivity(intent);
                break;
        }
    }

}
