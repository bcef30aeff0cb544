/*
 * Rx OnSubscribe that joins the chat group named by activity.groupId and connects the activity to
 * it. It fills activity.group and activity.conversation, marks the conversation read, registers
 * the activity for new-message events and pushes it onto ChatHelper. It emits true on success, or
 * false if the chat SDK throws EaseMobException.
 */
package com.cyvaria.ziyue.live.ui;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import com.cyvaria.ziyue.chat.ChatHelper;

import rx.Observable;
import rx.Subscriber;

class LiveJoinGroupAction implements Observable.OnSubscribe {
    final LiveActivity activity;

    LiveJoinGroupAction(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        joinChatGroup((Subscriber) object);
    }

    public void joinChatGroup(Subscriber<? super Boolean> subscriber) {
        try {
            // joinGroup runs first; if it throws, none of the later steps run and false is
            // emitted.
            EMGroupManager.getInstance().joinGroup(activity.groupId);
            activity.group = EMGroupManager.getInstance().getGroup(activity.groupId);
            activity.conversation = EMChatManager.getInstance().getConversationByType(activity.groupId, EMConversation.EMConversationType.GroupChat);
            activity.conversation.markAllMessagesAsRead();
            EMChatManager.getInstance()
                    .registerEventListener(activity, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
            ((ChatHelper) ChatHelper.getInstance()).pushActivity(activity);
            // Only onNext is called, never onCompleted, so subscribers receive one value and no
            // completion from this source.
            subscriber.onNext(true);
        } catch (EaseMobException e) {
            subscriber.onNext(false);
        }
    }
}
