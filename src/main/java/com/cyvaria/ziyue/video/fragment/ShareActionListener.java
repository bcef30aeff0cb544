/*
 * Share-platform callback for VideoFragment: when a share completes on any platform, it reports
 * the share of the fragment's current video to VideoService, with a ShareRequestSubscriber
 * receiving the reply.
 */
package com.cyvaria.ziyue.video.fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.Video;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final VideoFragment fragment;

    ShareActionListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        // Casts fragment.data to Video, so data must hold a Video by the time the share completes.
        VideoService.getInstance().shareVideo(new ShareRequestSubscriber(this), ((Video) fragment.data).videoId);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
