/*
 * Watches the class member search box of a ClassMemberActivity. The clear button follows whether
 * there is any text, and after each edit the activity's adapter filters members with the current
 * text.
 */
package com.cyvaria.ziyue.chat.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 班级成员搜索: 输入变化时按名字过滤, 有输入时显示清除按钮
 */
class MemberQueryWatcher implements TextWatcher {

    final ClassMemberActivity activity;

    MemberQueryWatcher(ClassMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text shows the clear button. Empty text sets GONE, which also frees its
        // layout space.
        activity.mIb_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The adapter is set only once members are known.
        if (activity.adapter != null) {
            activity.adapter.filterMembers(s);
        }
    }
}
