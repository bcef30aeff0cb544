/*
 * Subscriber for a request whose result VideoCompatibleFragment does not use. onNext discards the
 * value, leaving the other events to DefaultSubscriber.
 */
package com.cyvaria.ziyue.video.fragment;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class VideoCompatibleSubscriber extends DefaultSubscriber<Object> {

    final VideoCompatibleFragment fragment;

    VideoCompatibleSubscriber(VideoCompatibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {

    }
}
