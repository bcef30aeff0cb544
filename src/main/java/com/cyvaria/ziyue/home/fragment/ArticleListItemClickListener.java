/*
 * Hands every item click, with all four arguments as received, to
 * ArticleListFragment.onArticleItemClicked; the private constructor leaves create as the only
 * factory.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ArticleListItemClickListener implements AdapterView.OnItemClickListener {
    private final ArticleListFragment fragment;

    private ArticleListItemClickListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(ArticleListFragment fragment) {
        return new ArticleListItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onArticleItemClicked(parent, view, position, id);
    }
}
