/*
 * Click listener that forwards every click to onBackClick of the SearchBar it was created for;
 * create is the only way to build one.
 */
package com.cyvaria.ziyue.view;

import android.view.View;

/**
 * SearchBar 的返回按钮: 交给 SearchBar.onBackClick
 */
final class BackClickListener implements View.OnClickListener {
    private final SearchBar bar;

    private BackClickListener(SearchBar bar) {
        this.bar = bar;
    }

    static View.OnClickListener create(SearchBar bar) {
        return new BackClickListener(bar);
    }

    @Override
    public void onClick(View view) {
        bar.onBackClick(view);
    }
}
