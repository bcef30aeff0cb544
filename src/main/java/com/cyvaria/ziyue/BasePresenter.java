/*
 * Holds the attached view and a lazily created CompositeSubscription. detachView clears the view
 * and unsubscribes everything added with addSubscription, so those requests stop delivering
 * results.
 */
package com.cyvaria.ziyue;

import rx.Subscription;

public class BasePresenter<T extends BaseView> implements Presenter<T> {

    public T view;

    protected rx.subscriptions.CompositeSubscription subscriptions;

    protected void unsubscribe() {
        // The composite is null when nothing was ever added.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void addSubscription(Subscription s) {
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        // After detachView the same unsubscribed composite is kept, and RxJava unsubscribes
        // anything added to it at once.
        subscriptions.add(s);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        unsubscribe();
    }
}
