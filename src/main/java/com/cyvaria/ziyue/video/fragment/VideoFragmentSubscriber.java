/*
 * DefaultSubscriber bound to a VideoFragment, for requests whose emitted value is typed only as
 * Object.
 */
package com.cyvaria.ziyue.video.fragment;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class VideoFragmentSubscriber extends DefaultSubscriber<Object> {
    final VideoFragment fragment;

    VideoFragmentSubscriber(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object obj) {

    }
}
