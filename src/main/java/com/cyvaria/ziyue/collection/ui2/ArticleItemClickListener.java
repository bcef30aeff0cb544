/*
 * Passes list item clicks on to a CollectionArticleFragment's package-private onItemClick. Because
 * the constructor is private, create is the only way to get one.
 */
package com.cyvaria.ziyue.collection.ui2;

import android.view.View;
import android.widget.AdapterView;

final class ArticleItemClickListener implements AdapterView.OnItemClickListener {
    private final CollectionArticleFragment fragment;

    private ArticleItemClickListener(CollectionArticleFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(CollectionArticleFragment fragment) {
        return new ArticleItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Position and id are forwarded exactly as received, so the header offset is handled by
        // the fragment.
        fragment.onItemClick(parent, view, position, id);
    }
}
