package com.cyvaria.ziyue.view;

import android.view.View;

/**
 * SearchBar 的 "搜索" 文字: 交给 SearchBar.onSearchClick
 */
final class SearchClickListener implements View.OnClickListener {
    private final SearchBar bar;

    private SearchClickListener(SearchBar bar) {
        this.bar = bar;
    }

    static View.OnClickListener create(SearchBar bar) {
        return new SearchClickListener(bar);
    }

    @Override
    public void onClick(View view) {
        bar.onSearchClick(view);
    }
}
