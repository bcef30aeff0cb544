package com.cyvaria.ziyue.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TopSearchBarView 输入框内容变化: 通知设置的 TextChangeListener
 */
class SearchTextWatcher implements TextWatcher {
    private final TopSearchBarView view;

    SearchTextWatcher(TopSearchBarView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (view.textChangeListener != null) {
            view.textChangeListener.onTextChanged(s);
        }
    }
}
