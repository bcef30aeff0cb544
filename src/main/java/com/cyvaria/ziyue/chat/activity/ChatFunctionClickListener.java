/*
 * Forwards clicks on a chat function button to the chat activity's onFunctionClick, passing the
 * clicked view.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;

/**
 * 处理聊天功能按钮点击事件
 */
final class ChatFunctionClickListener implements View.OnClickListener {

    private final ChatActivity activity;

    private ChatFunctionClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * The only way to build one, as the constructor is private.
     */
    public static View.OnClickListener create(ChatActivity activity) {
        return new ChatFunctionClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onFunctionClick(v);
    }

}
