/*
 * Refilters the contact fragment's adapter on each change of the search text and shows the clear
 * button while any text is present.
 */
package com.cyvaria.ziyue.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 通讯录搜索框: 输入变化时按名字过滤联系人, 有输入时显示清除按钮
 */
class QueryTextWatcher implements TextWatcher {

    final ContactFragment fragment;

    QueryTextWatcher(ContactFragment contactfragment) {
        fragment = contactfragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The same trimmed key that refreshContacts applies again after a reload.
        fragment.adapter.filterContacts(s.toString().trim());
        fragment.adapter.notifyDataSetChanged();
        // Uses the untrimmed length, so a query of only spaces still shows the clear button even
        // though it filters by an empty key.
        fragment.mIb_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
