/*
 * Drives gift display on the handler's thread using three message types. TAKE_GIFT polls the
 * manager's pending queue, SHOW_GIFT adds or refreshes a banner row in the container, and
 * EXIT_SHOW animates a row out. Rows are tagged with the item's generateId, so a repeat of the
 * same gift updates that row's count instead of adding a new row. At most two rows are meant to be
 * visible, and the tag on each row's name TextView holds the last update time, which decides which
 * row leaves.
 */
package com.cyvaria.ziyue.live;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.utils.ImageLoader;

class GiftMessageHandler extends Handler {
	final GiftQueueManager manager;

	GiftMessageHandler(GiftQueueManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		// After release every message is dropped, which also ends the polling loop.
		if (manager.released)
			return;
		switch (msg.what) {
			case MESSAGE_TAKE_GIFT: {
				GiftItem giftItem = manager.pending.poll();
				if (giftItem != null) {
					Message message = new Message();
					message.obj = giftItem;
					message.what = MESSAGE_SHOW_GIFT;
					manager.handler.sendMessage(message);
				} else {
					// An empty poll re-arms itself 300 ms later, so polling continues until a gift
					// arrives.
					manager.handler.sendEmptyMessageDelayed(MESSAGE_TAKE_GIFT, showIntervalMs);
				}
				break;
			}
			case MESSAGE_SHOW_GIFT: {
				GiftItem giftItem = (GiftItem) msg.obj;
				int num = giftItem.getNum();
				View view = manager.container.findViewWithTag(giftItem.generateId());
				if (view == null){
					// With two rows already shown, the row whose name tag holds the smaller time
					// leaves: left 5000 and right 4000 gives index 1. The exit message is queued
					// and runs after this message. By then the new row has been appended at index
					// 2, so indices 0 and 1 still point at the old rows.
					if (manager.container.getChildCount() >= 2) {// full
						TextView tvLeft = (TextView) manager.container.getChildAt(0).findViewById(R.id.name);
						TextView tvRight = (TextView) manager.container.getChildAt(1).findViewById(R.id.name);
						long leftTimeStamp = (long) tvLeft.getTag();
						long rightTimeStamp = (long) tvRight.getTag();
						Message sortMsg = new Message();
						if (leftTimeStamp > rightTimeStamp)// remove the older of the two
							sortMsg.obj = 1;
						else
							sortMsg.obj = 0;
						sortMsg.what = MESSAGE_EXIT_SHOW;
						manager.handler.sendMessage(sortMsg);
					}
					view = manager.obtainView();
					view.setTag(giftItem.generateId());

					MagicTextView giftCount = (MagicTextView) view.findViewById(R.id.gift_num);// gift count
					giftCount.setText("x" + num);

					TextView tvName = (TextView) view.findViewById(R.id.name);// name
					tvName.setText(giftItem.getName());
					// Stamps the update time that the two-row eviction compares.
					tvName.setTag(System.currentTimeMillis());

					TextView tvDescription = (TextView) view.findViewById(R.id.tv_description);// description
					tvDescription.setText(giftItem.getDescription());

					ImageView ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);// avatar
					ImageLoader.displayImage(giftItem.getHeadPic(), ivAvatar, R.mipmap.icon_circle_default);

					ImageView ivPicture = (ImageView) view.findViewById(R.id.iv_picture);// picture
					ImageLoader.displayImage(giftItem.getGiftPic(), ivPicture, R.mipmap.icon_circle_default);

					manager.container.addView(view);// in

					view.startAnimation(manager.inAnimation);
					manager.inAnimation.setAnimationListener(new GiftAnimationListener(this, giftCount));
				}else {
					MagicTextView giftCount = (MagicTextView) view.findViewById(R.id.gift_num);// gift count
					giftCount.setText("x" + num);

					TextView tvName = (TextView) view.findViewById(R.id.name);// name
					tvName.setTag(System.currentTimeMillis());

					manager.scaler.playBounce(giftCount);
				}
				break;
			}
			case MESSAGE_EXIT_SHOW: {
				int idx = (int) msg.obj;
				View view = manager.container.getChildAt(idx);
				manager.outAnimation.setAnimationListener(new GiftRemoveListener(this, view));
				view.startAnimation(manager.outAnimation);
				break;
			}
			default:
				break;
		}

	}

	private static final int MESSAGE_TAKE_GIFT = 0;

	private static final int MESSAGE_SHOW_GIFT = 1;
	private static final int MESSAGE_EXIT_SHOW = 2;
	private final int showIntervalMs = 300;
}
