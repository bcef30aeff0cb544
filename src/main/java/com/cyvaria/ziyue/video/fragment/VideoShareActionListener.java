/*
 * Share callback that, once the share platform reports success, records the share on the server
 * for the fragment's current video. Errors and cancellations do nothing.
 */
package com.cyvaria.ziyue.video.fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.Video;

import java.util.HashMap;

class VideoShareActionListener implements PlatformActionListener {

    final VideoCompatibleFragment fragment;

    VideoShareActionListener(VideoCompatibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // fragment.data must hold a Video here, or the cast throws. The server's reply is
        // discarded by VideoShareSubscriber.
        VideoService.getInstance().shareVideo(new VideoShareSubscriber(this), ((Video) fragment.data).videoId);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }
}
