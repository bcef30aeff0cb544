/*
 * Forwards touches on the chat list to the chat activity's onListTouch and returns its result,
 * which tells Android whether the touch was consumed.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.MotionEvent;
import android.view.View;

final class ChatTouchListener implements View.OnTouchListener {

    private final ChatActivity activity;

    private ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(ChatActivity activity) {
        return new ChatTouchListener(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onListTouch(v, event);
    }
}
