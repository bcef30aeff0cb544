/*
 * Observable source that joins the activity's chat group and sets it up, emitting true on success
 * or false if any step throws. It fills the activity's chatGroup and conversation fields, marks
 * every message in that conversation as read, registers the activity for new-message events and
 * pushes it onto the chat helper.
 */
package com.cyvaria.ziyue.live.ui;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;

import com.cyvaria.ziyue.chat.ChatHelper;
import rx.Observable;

class JoinGroupAction implements Observable.OnSubscribe<Boolean>
{
	final LivePlayerActivity activity;

	JoinGroupAction(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void call(rx.Subscriber<? super Boolean> subscriber)
	{
		joinChatGroup(subscriber);
	}

	public void joinChatGroup(final rx.Subscriber<? super Boolean> subscriber)
	{
		try
		{
			EMGroupManager.getInstance().joinGroup(this.activity.groupId);
			this.activity.chatGroup = EMGroupManager.getInstance().getGroup(this.activity.groupId);
			this.activity.conversation = EMChatManager.getInstance().getConversationByType(this.activity.groupId,
					EMConversation.EMConversationType.GroupChat);
			this.activity.conversation.markAllMessagesAsRead();
			EMChatManager.getInstance().registerEventListener(this.activity, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
			((ChatHelper)ChatHelper.getInstance()).pushActivity(this.activity);
			subscriber.onNext(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// A failure is reported as a false value rather than through onError, and onCompleted
			// is never called here.
			subscriber.onNext(false);
		}
	}
}
