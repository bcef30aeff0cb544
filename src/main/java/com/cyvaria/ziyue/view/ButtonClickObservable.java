package com.cyvaria.ziyue.view;

import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * 把控件的点击转换为事件流, 每次点击发出一个 null
 *
 * The click listener is set when subscribed and removed when the subscriber unsubscribes, so one
 * subscriber per view at a time.
 */
public class ButtonClickObservable implements Observable.OnSubscribe<Void> {

    private final View view;

    public ButtonClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        // Replaces any listener already on the view, so a second subscriber takes the clicks from
        // the first.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks between unsubscribing and the listener being cleared are dropped.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            }
        });
        // Unsubscribing sets the listener to null, even if another subscriber has set its own
        // since.
        subscriber.add(Subscriptions.create(() -> view.setOnClickListener(null)));
    }
}
