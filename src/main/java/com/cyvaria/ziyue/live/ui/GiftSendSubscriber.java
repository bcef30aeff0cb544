/*
 * Handles the result of a gift send request for the live player. On success it records the gift,
 * stores the returned bean balance, refreshes the counters and any visible gift dialog, animates
 * the gift and sends a gift bullet message to the chat group. Both onGiftSent and onError clear
 * the activity's giftSending flag.
 */
package com.cyvaria.ziyue.live.ui;

import android.os.Build;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.HttpError;
import com.cyvaria.ziyue.model.BulletType;
import com.cyvaria.ziyue.model.LiveGift;
import com.cyvaria.ziyue.recharge.ui.RechargeActivity;

class GiftSendSubscriber extends ApiSubscriber
{
	final LivePlayerActivity          activity;
	final LiveGift                    gift;

	GiftSendSubscriber(final LivePlayerActivity activity, final LiveGift gift)
	{
		super();
		this.activity = activity;
		this.gift = gift;
	}

	@Override
	public void onNext(Object value)
	{
		onGiftSent((Integer)value);
	}

	public void onGiftSent(final Integer balance)
	{
		this.activity.countGiftSent(this.gift);
		this.activity.liveInfo.ziyueBean = balance.intValue();
		this.activity.giftCount++;
		this.activity.refreshCounters(false);
		if (this.activity.giftDialog != null && this.activity.giftDialog.isVisible())
		{
			this.activity.giftDialog.updateBeanCount(this.activity.liveInfo);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			// Gson serializes this.gift and parses it back, so the animation gets a separate copy;
			// this runs only on API level 14 and above.
			LiveGift gift = new Gson().fromJson(new Gson().toJson(this.gift), LiveGift.class);
			this.activity.mGlGift.addGift(gift);
		}
		EMMessage message = ChatMessageHelper.createBulletMessage("送出了", BulletType.GIFT, this.activity.groupId);
		// The local copy is scoped to the if block, so this line serializes the field this.gift.
		message.setAttribute("gift", new Gson().toJson(gift));
		EMChatManager.getInstance().sendMessage(message, null);
		this.activity.giftSending = false;
	}

	@Override
	public void onError(final Throwable e)
	{
		super.onError(e);
		this.activity.giftSending = false;
	}

	@Override
	protected void showBusinessError(final HttpError error)
	{
		// A business error with code 10001 opens the recharge screen; any other error, or a null
		// one, falls through to the default handling.
		if (error != null && 10001 == error.getCode())
		{
			this.activity.startActivity(RechargeActivity.newIntent(this.activity, null));
		}
		else
		{
			super.showBusinessError(error);
		}
	}
}
