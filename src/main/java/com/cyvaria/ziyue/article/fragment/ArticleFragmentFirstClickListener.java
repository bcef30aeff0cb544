package com.cyvaria.ziyue.article.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's onBackClick, so the fragment needs no inner class for this
 * listener.
 */
final class ArticleFragmentFirstClickListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    private ArticleFragmentFirstClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ArticleFragment fragment) {
        return new ArticleFragmentFirstClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onBackClick(view);
    }
}
