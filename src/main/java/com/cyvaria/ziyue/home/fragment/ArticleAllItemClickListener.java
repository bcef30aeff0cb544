/*
 * Forwards each item click on a list, with its parent, view, position and id unchanged, to
 * ArticleAllFragment.onItemClick; the constructor is private, so instances come only from create.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ArticleAllItemClickListener implements AdapterView.OnItemClickListener {
    private final ArticleAllFragment fragment;

    private ArticleAllItemClickListener(ArticleAllFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(ArticleAllFragment fragment) {
        return new ArticleAllItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onItemClick(parent, view, position, id);
    }
}
