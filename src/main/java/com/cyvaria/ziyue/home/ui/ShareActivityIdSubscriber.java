/*
 * Receives the activity detail fetched after an activity share; onNext ignores the value it gets.
 */
package com.cyvaria.ziyue.home.ui;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class ShareActivityIdSubscriber extends DefaultSubscriber<Object> {
    final ShareActionListener parent;

    ShareActivityIdSubscriber(ShareActionListener shareActionListener) {
        this.parent = shareActionListener;
    }

    @Override
    public void onNext(Object entry) {

    }
}
