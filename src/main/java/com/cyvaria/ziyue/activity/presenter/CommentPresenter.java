/*
 * Pages through the comments on one target of a given type and posts new comments to that target.
 * requestPage fetches a page for the target and type, and loadInitialComments requests page 0 with
 * a fresh list subscriber. addComment submits the content, and on success the view shows the
 * comment as added. Every subscription is registered with the base presenter.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.activity.presenter.CommentContract.CommentContractView;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.CommentModel;

import rx.Subscription;

public class CommentPresenter extends ListPresenter<CommentContractView, CommentModel> implements CommentContract.CommentContractPresenter {
    private final String targetId;
    private final String type;

    public CommentPresenter(String targetId, String type) {
        this.targetId = targetId;
        this.type = type;
    }


    @Override
    protected void requestPage(int pageNo, int pageSize, ApiSubscriber listener) {
        Subscription subscription = ActiveService.getInstance().fetchCommentsForSubscriber(listener, targetId, type, pageNo, pageSize);
        addSubscription(subscription);
    }

    public void addComment(String content) {
        // The view's context backs the progress subscriber, so a view must be attached, and false
        // is passed as the cancelable flag.
        Subscription subscription = ActiveService.getInstance().submitPair(new CommentSubscriber(this, view.getContext(), false), targetId, content);
        addSubscription(subscription);
    }

    public void loadInitialComments(){
        requestPage(0, pageSize, new ListSubscriber(false, false));
    }


}
