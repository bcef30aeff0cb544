/*
 * Forwards clicks on the send button to the chat activity's onSendClick, passing the clicked view.
 * It is built only through create.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;

final class ChatSendClickListener implements View.OnClickListener {

    private final ChatActivity activity;

    private ChatSendClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChatActivity activity) {
        return new ChatSendClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onSendClick(v);
    }
}
