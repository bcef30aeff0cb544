/*
 * A progress-showing subscriber for posting a comment. Any emitted value makes the presenter's
 * comment view show that the comment was added.
 */
package com.cyvaria.ziyue.activity.presenter;

import android.content.Context;

import com.cyvaria.ziyue.activity.presenter.CommentContract.CommentContractView;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class CommentSubscriber extends ProgressSubscriber<Object> {
    final CommentPresenter presenter;

    CommentSubscriber(CommentPresenter presenter, Context context, boolean cancelable) {
        super(context, cancelable);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        CommentContractView view = (CommentContractView) presenter.view;
        view.showCommentAdded();
    }
}
