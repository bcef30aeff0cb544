/*
 * Forwards item clicks on a list or grid to the chat activity's onFunctionItemClick with all click
 * arguments unchanged. Instances are made only through create.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;
import android.widget.AdapterView;

final class ChatItemClickListener implements AdapterView.OnItemClickListener {

    private final ChatActivity activity;

    private ChatItemClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(ChatActivity activity) {
        return new ChatItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onFunctionItemClick(parent, view, position, id);
    }

}
