/*
 * Counts down the number shown in mTvCountDown before a broadcast starts, using that text view's
 * content as its only state. Each animation repeat lowers the number by one. When the animation
 * ends on 1, the view is reset and hidden, and a startup prompt bullet is added to the chat list.
 * startBroadcast is then posted 200 ms later to add a second prompt and call
 * showConnectingMessage.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.View;
import android.view.animation.Animation;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.model.BulletType;
import com.cyvaria.ziyue.utils.AppUtils;

class CountDownAnimationListener implements Animation.AnimationListener {
    final LiveActivity activity;

    CountDownAnimationListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.mTvCountDown.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        String text = activity.mTvCountDown.getText().toString().trim();
        // The listener acts only when the text has reached 1; if the animation ends on any other
        // number, the countdown view is left as it is.
        if ("1".equals(text)) {
            // Resetting the text to 3 leaves the view ready for the next countdown.
            activity.mTvCountDown.setText("3");
            activity.mTvCountDown.setVisibility(View.GONE);
            EMMessage message = ChatMessageHelper.createBulletMessage("正在启动直播...", BulletType.PROMPT, activity.groupId);
            activity.bulletList.add(message);
            activity.bulletAdapter.notifyDataSetChanged();
            // The delay means the second prompt and the connecting message appear 200 ms after the
            // first prompt is shown.
            AppUtils.postRunnableDelayed(CountDownRunnable.create(this), 200L);
        }
    }

    final void startBroadcast() {
        EMMessage message = ChatMessageHelper.createBulletMessage("开始直播啦!", BulletType.PROMPT, activity.groupId);
        activity.bulletList.add(message);
        activity.bulletAdapter.notifyDataSetChanged();
        activity.showConnectingMessage();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        String text = activity.mTvCountDown.getText().toString().trim();
        // The text must parse as an integer, or parseInt throws NumberFormatException; for
        // example, "3" becomes 2 on the first repeat.
        int res = Integer.parseInt(text) - 1;
        activity.mTvCountDown.setText(res + "");
    }
}
