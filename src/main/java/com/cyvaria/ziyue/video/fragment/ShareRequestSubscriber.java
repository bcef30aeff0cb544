/*
 * Subscriber that ShareActionListener passes to VideoService.shareVideo; it keeps that listener in
 * a field named fragment.
 */
package com.cyvaria.ziyue.video.fragment;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class ShareRequestSubscriber extends DefaultSubscriber<Object> {
    final ShareActionListener fragment;

    ShareRequestSubscriber(ShareActionListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object obj) {

    }
}
