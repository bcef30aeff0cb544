/*
 * Watches the group member search box of a GroupMemberActivity. The clear button follows whether
 * there is any text, and after each edit the activity's adapter filters the list with the current
 * text.
 */
package com.cyvaria.ziyue.chat.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 群成员搜索框的输入监听: 按名字过滤群成员, 有输入时显示清除按钮
 */
class LiveStreamCallback implements TextWatcher {

    final GroupMemberActivity activity;

    LiveStreamCallback(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One or more characters shows the clear button. Empty text hides it with GONE, so it also
        // takes no space in the layout.
        activity.mIb_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No adapter is set when the group has no members.
        if (activity.adapter != null) {
            activity.adapter.filterPersons(s);
        }
    }
}
