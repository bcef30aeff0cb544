/*
 * Clicking the clear control empties GroupMemberActivity's search field by setting mEt_query to an
 * empty string.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;

/**
 * 清除搜索关键字
 */
class GroupMemberClearListener implements View.OnClickListener {

    final GroupMemberActivity activity;


    GroupMemberClearListener(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mEt_query.setText("");
    }

}
