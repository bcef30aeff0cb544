/*
 * Click listener for a received topic card that hands every click, with the clicked view, to the
 * holder's startPersonInfo.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.view.View.OnClickListener;

final class TopicCardRecvClickListener implements OnClickListener {

    private final TopicCardRecvMessageHolder holder;

    private TopicCardRecvClickListener(TopicCardRecvMessageHolder holder) {
        super();
        this.holder = holder;
    }

    /**
     * Static factory; the private constructor means instances come only from here.
     */
    public static OnClickListener create(TopicCardRecvMessageHolder holder) {
        return new TopicCardRecvClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.startPersonInfo(v);
    }
}
