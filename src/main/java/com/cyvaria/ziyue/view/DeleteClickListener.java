/*
 * Forwards each click on the view it is set on, with that view, to onDeleteClick of the SearchBar
 * given to create.
 */
package com.cyvaria.ziyue.view;

import android.view.View;

/**
 * SearchBar 的清除按钮: 交给 SearchBar.onDeleteClick
 */
final class DeleteClickListener implements View.OnClickListener {
    private final SearchBar bar;

    private DeleteClickListener(SearchBar bar) {
        this.bar = bar;
    }

    static View.OnClickListener create(SearchBar bar) {
        return new DeleteClickListener(bar);
    }

    @Override
    public void onClick(View view) {
        bar.onDeleteClick(view);
    }
}
