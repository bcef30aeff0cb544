/*
 * Handles the response to ArticlePresenter.praise; as a ProgressSubscriber it needs a Context, and
 * any emitted value calls onPraiseSuccess on the presenter's view.
 */
package com.cyvaria.ziyue.article.presenter;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;

class PraiseSubscriber extends ProgressSubscriber<Object> {

    final ArticlePresenter presenter;

    PraiseSubscriber(ArticlePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        presenter.view.onPraiseSuccess();
    }
}
