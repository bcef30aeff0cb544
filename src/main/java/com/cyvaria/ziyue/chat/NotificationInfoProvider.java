/*
 * Supplies notification content for chat messages: a text line of sender name and message digest,
 * and a launch intent that opens MainActivity on the message's conversation. Title and latest text
 * come back as null and the small icon as 0.
 */
package com.cyvaria.ziyue.chat;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.HXNotifier;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.model.PushType;

class NotificationInfoProvider implements HXNotifier.HXNotificationInfoProvider {

    final ChatHelper chatHelper;

    NotificationInfoProvider(ChatHelper chatHelper) {
        this.chatHelper = chatHelper;
    }

    @Override
    public String getTitle(EMMessage message) {
        return null;
    }

    @Override
    public int getSmallIcon(EMMessage message) {
        return 0;
    }

    @Override
    public String getDisplayedText(EMMessage message) {
        // 设置状态栏的消息提示，可以根据message的类型做相应提示
        String ticker = ChatMessageHelper.getMessageDigest(message);
        if (message.getType() == EMMessage.Type.TXT) {
            // Replaces each bracketed token of two or three characters: "ok[ab]" becomes "ok[表情]",
            // while "[abcd]" stays as it is. The digest must be non-null here.
            ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
        }
        return ChatMessageHelper.getSenderDisplayName(message) + ": " + ticker;
    }

    @Override
    public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
        return null;
    }

    @Override
    public Intent getLaunchIntent(EMMessage message) {
        // 设置点击通知栏跳转事件
        Intent intent = new Intent(chatHelper.appContext, MainActivity.class);

        EMMessage.ChatType chatType = message.getChatType();
        // A single chat opens the sender's conversation and a group chat the group's; any other
        // chat type gets neither extra, only PUSH_TYPE.
        if (chatType == EMMessage.ChatType.Chat) { // 单聊信息
            intent.putExtra("conversation_id", message.getFrom());
            intent.putExtra("chat_type", ConversationType.SINGLE_CHAT);
        } else if (chatType == EMMessage.ChatType.GroupChat) { // 群聊信息
            // message.getTo()为群聊id
            intent.putExtra("conversation_id", message.getTo());
            intent.putExtra("chat_type", ConversationType.CLASS_GROUP);
        }

        intent.putExtra("PUSH_TYPE", PushType.CHAT.getName());
        return intent;
    }
}
