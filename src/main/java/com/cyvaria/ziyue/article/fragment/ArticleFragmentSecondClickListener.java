/*
 * A click listener that forwards every click to the fragment's onShareClick; callers obtain it
 * through create as a plain View.OnClickListener.
 */
package com.cyvaria.ziyue.article.fragment;

import android.view.View;

final class ArticleFragmentSecondClickListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    private ArticleFragmentSecondClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ArticleFragment fragment) {
        return new ArticleFragmentSecondClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onShareClick(view);
    }
}
