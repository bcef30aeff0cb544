/*
 * UI-thread step after a received image downloads: if the bound message is still an image it hides
 * the spinner and percentage, and in every case it refreshes the adapter.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import com.easemob.chat.EMMessage;

class ImageRecvSuccessTask implements Runnable {
    final ImageRecvProgressCallback owner;

    ImageRecvSuccessTask(ImageRecvProgressCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.holder.item.getType() == EMMessage.Type.IMAGE) {
            owner.holder.mPb_loading.setVisibility(View.GONE);
            owner.holder.mTv_percentage.setVisibility(View.GONE);
        }
        owner.holder.adapter.notifyDataSetChanged();
    }
}
