/*
 * Subscriber handed the share callback. Its onNext does nothing, so the fetched detail is dropped;
 * other callbacks come from DefaultSubscriber.
 */
package com.cyvaria.ziyue.fragment;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class ShareActivateSubscriber extends DefaultSubscriber<Object> {
    final ShareCallback callback;

    ShareActivateSubscriber(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object model) {
    }
}
