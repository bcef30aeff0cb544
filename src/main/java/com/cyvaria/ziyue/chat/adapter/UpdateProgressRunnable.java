/*
 * Called on each ProgressTimerTask tick, it copies the message's progress and status into the
 * holder's views. It stops the timer once the send has either succeeded or failed.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.R;

class UpdateProgressRunnable implements Runnable {
    final ProgressTimerTask timerTask;

    UpdateProgressRunnable(ProgressTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // The progress views are shown on every tick; the success and failure branches below hide
        // them again.
        this.timerTask.holder.mPb_loading.setVisibility(View.VISIBLE);
        this.timerTask.holder.mTv_percentage.setVisibility(View.VISIBLE);
        // The value comes from the message item itself; for example, progress 63 shows "63%".
        this.timerTask.holder.mTv_percentage.setText(this.timerTask.holder.item.progress + "%");

        // While the status is neither SUCCESS nor FAIL, nothing more happens and the timer keeps
        // firing.
        if (this.timerTask.holder.item.status == EMMessage.Status.SUCCESS) {
            this.timerTask.holder.mPb_loading.setVisibility(View.GONE);
            this.timerTask.holder.mTv_percentage.setVisibility(View.GONE);
            // Cancelling ends the polling; otherwise the task would keep posting updates.
            timerTask.timer.cancel();
        } else if (this.timerTask.holder.item.status == EMMessage.Status.FAIL) {
            this.timerTask.holder.mPb_loading.setVisibility(View.GONE);
            this.timerTask.holder.mTv_percentage.setVisibility(View.GONE);
            this.timerTask.holder.mIv_fail.setVisibility(View.VISIBLE);
            // A duration of 0 is Toast.LENGTH_SHORT. The text joins two string resources with no
            // separator.
            Toast.makeText(timerTask.holder.activity,
                           this.timerTask.holder.activity.getString(R.string.send_fail) + this.timerTask.holder.activity.getString(R.string
                               .connect_failuer_toast), 0).show();

            timerTask.timer.cancel();
        }
    }
}
