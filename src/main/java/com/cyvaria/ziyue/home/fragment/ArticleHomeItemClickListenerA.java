/*
 * Passes each item click, with parent, view, position and id unchanged, to
 * ArticleHomeFragment.onSortItemClick; the constructor is private, so create is the only way to
 * build one.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ArticleHomeItemClickListenerA implements AdapterView.OnItemClickListener {
    private final ArticleHomeFragment fragment;

    private ArticleHomeItemClickListenerA(ArticleHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(ArticleHomeFragment fragment) {
        return new ArticleHomeItemClickListenerA(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onSortItemClick(parent, view, position, id);
    }
}
