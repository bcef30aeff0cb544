package com.cyvaria.ziyue.article.fragment;

import com.cyvaria.ziyue.http.DefaultSubscriber;

/**
 * A subscriber that holds an ArticleFragment and discards each value, leaving errors and
 * completion to DefaultSubscriber.
 */
class ArticleFragmentEmptySubscriber extends DefaultSubscriber<Object> {

    final ArticleFragment fragment;

    ArticleFragmentEmptySubscriber(ArticleFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onNext(Object o) {

    }
}
