/*
 * Forwards clicks on the voice button to the chat activity's onVoiceClick with the clicked view.
 * The private constructor leaves create as the only factory.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;

final class ChatVoiceClickListener implements View.OnClickListener {

    private final ChatActivity activity;

    private ChatVoiceClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChatActivity activity) {
        return new ChatVoiceClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onVoiceClick(v);
    }

}
