/*
 * Implements VideoListFragment.ArticleItemCallback so that each onItemClicked calls dismissPopups
 * on the ArticleHomeFragment it was created for; create returns it as the interface type.
 */
package com.cyvaria.ziyue.home.fragment;

final class ArticleHomeRefreshCallback implements VideoListFragment.ArticleItemCallback {
    private final ArticleHomeFragment fragment;

    private ArticleHomeRefreshCallback(ArticleHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static VideoListFragment.ArticleItemCallback create(ArticleHomeFragment fragment) {
        return new ArticleHomeRefreshCallback(fragment);
    }

    @Override
    public void onItemClicked() {
        fragment.dismissPopups();
    }
}
