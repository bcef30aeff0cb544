/*
 * Watches the chat input text and swaps which button is shown: the send button while there is
 * text, the function button while the box is empty.
 */
package com.cyvaria.ziyue.chat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框内内容变化监听
 *
 */
class ChatInputWatcher implements TextWatcher {

    final ChatActivity activity;

    ChatInputWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats null and zero length alike, so clearing the box brings the
        // function button back. Exactly one of the two buttons is visible after each change.
        if (!TextUtils.isEmpty(s)) {
            activity.mIbFunction.setVisibility(View.GONE);
            activity.mBtSend.setVisibility(View.VISIBLE);
        } else {
            activity.mIbFunction.setVisibility(View.VISIBLE);
            activity.mBtSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
