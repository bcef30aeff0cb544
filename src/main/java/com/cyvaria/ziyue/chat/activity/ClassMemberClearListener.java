/*
 * Clicking the clear control empties the ClassMemberActivity search field by setting mEt_query to
 * an empty string.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;

/**
 * 清空搜索点击监听
 */
class ClassMemberClearListener implements View.OnClickListener {

    final ClassMemberActivity activity;

    ClassMemberClearListener(ClassMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mEt_query.setText("");
    }

}
