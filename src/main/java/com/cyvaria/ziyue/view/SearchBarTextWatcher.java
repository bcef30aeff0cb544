package com.cyvaria.ziyue.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * SearchBar 输入框有文字时显示清除按钮, 没有文字时隐藏
 */
class SearchBarTextWatcher implements TextWatcher {
    private final SearchBar bar;

    SearchBarTextWatcher(SearchBar bar) {
        this.bar = bar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        bar.mIbDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
