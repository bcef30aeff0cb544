/*
 * Subscriber for the share request sent by VideoShareActionListener. It discards the server's
 * reply and keeps the originating listener in task.
 */
package com.cyvaria.ziyue.video.fragment;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class VideoShareSubscriber extends DefaultSubscriber<Object> {

    final VideoShareActionListener task;

    VideoShareSubscriber(VideoShareActionListener task) {
        this.task = task;
    }

    @Override
    public void onNext(Object o) {
    }
}
