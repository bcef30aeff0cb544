package com.cyvaria.ziyue.view;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * TopSearchBarView 输入框的回车: 通知设置的 SearchEnterListener; 没有监听器时不消费
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final TopSearchBarView view;

    SearchEditorActionListener(TopSearchBarView view) {
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (view.searchEnterListener != null) {
            view.searchEnterListener.onEditorAction(v, actionId, event);
            return true;
        }
        return false;
    }
}
