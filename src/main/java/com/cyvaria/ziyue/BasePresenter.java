package com.cyvaria.ziyue;

import e.p;

/**
 * Holds the view and the subscriptions; detachView clears the view first, then unsubscribes.
 */
public class BasePresenter<T extends BaseView> implements Presenter<T> {

    public T view;

    protected e.h.c_2 subscriptions;

    protected void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void addSubscription(p s) {
        // The subscription holder is created lazily on the first add.
        if (subscriptions == null) {
            subscriptions = new e.h.c_2();
        }
        subscriptions.a(s);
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
