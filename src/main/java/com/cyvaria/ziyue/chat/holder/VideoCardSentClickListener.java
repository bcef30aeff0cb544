/*
 * Click listener for a sent video card that hands every click, with the clicked view, to the
 * holder's startPersonInfo.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.view.View.OnClickListener;

final class VideoCardSentClickListener implements OnClickListener {

    private final VideoCardSentMessageHolder holder;

    private VideoCardSentClickListener(VideoCardSentMessageHolder holder) {
        super();
        this.holder = holder;
    }

    /**
     * Static factory; the private constructor means instances come only from here.
     */
    public static OnClickListener create(VideoCardSentMessageHolder holder) {
        return new VideoCardSentClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.startPersonInfo(v);
    }
}
