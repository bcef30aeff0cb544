/*
 * Click listener for a sent topic card that hands every click, with the clicked view, to the
 * holder's startPersonInfo.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.view.View.OnClickListener;

final class TopicCardSentClickListener implements OnClickListener {

    private final TopicCardSentMessageHolder holder;

    private TopicCardSentClickListener(TopicCardSentMessageHolder holder) {
        super();
        this.holder = holder;
    }

    /**
     * Static factory; the private constructor means instances come only from here.
     */
    public static OnClickListener create(TopicCardSentMessageHolder holder) {
        return new TopicCardSentClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.startPersonInfo(v);
    }
}
