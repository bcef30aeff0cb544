/*
 * UI-thread step of the sent-image polling timer. It shows the spinner and the message's progress
 * as a percentage. On SUCCESS it hides both and cancels the timer; on FAIL it hides both, shows
 * the fail icon, toasts the two failure strings joined together, and cancels the timer.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.R;

class ImageSentStatusTask implements Runnable {
    final ImageSentTimerTask task;

    ImageSentStatusTask(ImageSentTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Any other status leaves the spinner and percentage showing, so the next tick repeats the
        // update.
        task.holder.mPb_loading.setVisibility(View.VISIBLE);
        task.holder.mTv_percentage.setVisibility(View.VISIBLE);
        task.holder.mTv_percentage.setText(task.holder.item.progress + "%");
        if (task.holder.item.status == EMMessage.Status.SUCCESS) {
            task.holder.mPb_loading.setVisibility(View.GONE);
            task.holder.mTv_percentage.setVisibility(View.GONE);
            task.timer.cancel();
        } else if (task.holder.item.status == EMMessage.Status.FAIL) {
            task.holder.mPb_loading.setVisibility(View.GONE);
            task.holder.mTv_percentage.setVisibility(View.GONE);
            task.holder.mIv_fail.setVisibility(View.VISIBLE);
            Toast.makeText(task.holder.activity, task.holder.activity.getString(R.string.send_fail)
                            + task.holder.activity.getString(R.string.connect_failuer_toast),
                    Toast.LENGTH_SHORT).show();
            task.timer.cancel();
        }
    }
}
