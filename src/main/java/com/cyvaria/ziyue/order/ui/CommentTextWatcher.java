package com.cyvaria.ziyue.order.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the video comment has so far, updated on every edit.
 */
class CommentTextWatcher implements TextWatcher {

    final VideoCommentActivity activity;

    CommentTextWatcher(VideoCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.length() counts UTF-16 units, spaces and line breaks included, so an emoji counts as
        // two; no maximum is enforced here.
        activity.mTvNumber.setText(String.valueOf(s.length()));
    }
}
