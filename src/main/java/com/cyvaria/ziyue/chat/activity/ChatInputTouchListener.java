/*
 * Forwards touches on the chat input box to the chat activity's onEditTextTouch. By Android's
 * touch contract, the boolean it returns decides whether the event is consumed.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.MotionEvent;
import android.view.View;

final class ChatInputTouchListener implements View.OnTouchListener {

    private final ChatActivity activity;

    private ChatInputTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(ChatActivity activity) {
        return new ChatInputTouchListener(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onEditTextTouch(v, event);
    }
}
