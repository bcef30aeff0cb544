/*
 * Click listener for a received video card that hands every click, with the clicked view, to the
 * holder's startPersonInfo.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.view.View.OnClickListener;

final class VideoCardRecvClickListener implements OnClickListener {

    private final VideoCardRecvMessageHolder holder;

    private VideoCardRecvClickListener(VideoCardRecvMessageHolder holder) {
        super();
        this.holder = holder;
    }

    /**
     * Static factory; the private constructor means instances come only from here.
     */
    public static OnClickListener create(VideoCardRecvMessageHolder holder) {
        return new VideoCardRecvClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.startPersonInfo(v);
    }
}
