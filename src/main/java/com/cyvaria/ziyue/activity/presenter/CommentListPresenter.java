/*
 * Pages through the comments of one user. Each page request passes the listener, user id, page
 * number and size to the comment service, and registers the returned subscription with the base
 * presenter.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.CommentModel;

import rx.Subscription;

public class CommentListPresenter extends ListPresenter<CommentListView, CommentModel> {
    private final String userId;

    public CommentListPresenter(String userId) {
        this.userId = userId;
    }

    @Override
    protected void requestPage(int page, int size, ApiSubscriber listener) {
        Subscription subscription = ActiveService.getInstance().fetchComments(listener, userId, page, size);
        addSubscription(subscription);
    }
}
