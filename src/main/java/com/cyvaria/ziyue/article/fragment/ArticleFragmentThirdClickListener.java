package com.cyvaria.ziyue.article.fragment;

import android.view.View;

/**
 * A click listener that forwards every click to the fragment's onShareToChat; callers obtain it
 * through create as a plain View.OnClickListener.
 */
final class ArticleFragmentThirdClickListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    private ArticleFragmentThirdClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ArticleFragment fragment) {
        return new ArticleFragmentThirdClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onShareToChat(view);
    }
}
