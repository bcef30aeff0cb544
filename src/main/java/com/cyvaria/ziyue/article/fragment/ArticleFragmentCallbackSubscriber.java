/*
 * A subscriber that holds a ShareListener but ignores every emitted value; errors and completion
 * fall to DefaultSubscriber's own handling.
 */
package com.cyvaria.ziyue.article.fragment;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class ArticleFragmentCallbackSubscriber extends DefaultSubscriber<Object> {

    final ArticleFragment.ShareListener fragment;

    ArticleFragmentCallbackSubscriber(ArticleFragment.ShareListener fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onNext(Object o) {

    }
}
