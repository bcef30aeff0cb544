/*
 * Click listener for a sent activity card that hands every click, with the clicked view, to the
 * holder's startPersonInfo.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.view.View.OnClickListener;

final class ActivityCardSentClickListener implements OnClickListener {

    private final ActivityCardSentMessageHolder holder;

    private ActivityCardSentClickListener(ActivityCardSentMessageHolder holder) {
        super();
        this.holder = holder;
    }

    /**
     * Static factory; the constructor is private, so instances come only from here.
     */
    public static OnClickListener create(ActivityCardSentMessageHolder holder) {
        return new ActivityCardSentClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.startPersonInfo(v);
    }
}
