/*
 * Decides whether a new chat message raises a system notification. It filters out silent messages,
 * messages arriving while the notification setting is off, and conversations on the model's
 * disabled lists; the rest get a notification plus vibration and tone.
 */
package com.cyvaria.ziyue.chat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.cyvaria.ziyue.chat.model.HXNotifier;

import java.util.List;

class ChatNotifier extends HXNotifier {
    final ChatHelper chatHelper;

    ChatNotifier(ChatHelper chatHelper) {
        this.chatHelper = chatHelper;
    }

    @Override
    public synchronized void onNewMsg(final EMMessage message) {

        if (EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }
        if (!ChatManager.getInstance().getModel().getSettingMsgNotification()) {
            return;
        }

        String chatUsername = null;
        List<String> oldNotifyIds = null;
        // 获取设置的不提示新消息的用户或者群组ids
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            chatUsername = message.getFrom();
            oldNotifyIds = chatHelper.getDemoModel().getDisabledIds();
        } else {
            chatUsername = message.getTo();
            oldNotifyIds = chatHelper.getDemoModel().getDisabledGroups();
        }

        if (oldNotifyIds != null && oldNotifyIds.contains(chatUsername)) {
            return;
        }

        EMLog.d("DemoHXSDKHelper", "app is running in backgroud");
        sendNotification(message, false);

        viberateAndPlayTone(message);
    }


}
