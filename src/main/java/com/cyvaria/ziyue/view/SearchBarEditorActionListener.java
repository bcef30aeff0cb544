package com.cyvaria.ziyue.view;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * SearchBar 输入框的键盘搜索/回车: 交给 SearchBar.onEditorAction
 */
final class SearchBarEditorActionListener implements TextView.OnEditorActionListener {
    private final SearchBar bar;

    private SearchBarEditorActionListener(SearchBar bar) {
        this.bar = bar;
    }

    static TextView.OnEditorActionListener create(SearchBar bar) {
        return new SearchBarEditorActionListener(bar);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return bar.onEditorAction(v, actionId, event);
    }
}
