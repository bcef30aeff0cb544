/*
 * Loads pages of comments for the video id given at construction. ListPresenter chooses the page
 * index and size and supplies the subscriber, and requestPage forwards all of them to
 * VideoService.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.VideoComment;

public class VideoCommentPresenter extends ListPresenter<VideoCommentView, VideoComment> {
    private final String videoId;

    public VideoCommentPresenter(String videoId) {
        this.videoId = videoId;
    }

    @Override
    protected void requestPage(int pageIndex, int pageSize, ApiSubscriber subscriber) {
        addSubscription(
                VideoService.getInstance().fetchVideoComments(
                        subscriber, videoId, pageIndex, pageSize));
    }

}
