/*
 * Fetches pages of videos filtered by category and tag for a VideoListView. requestPage sends both
 * ids with the page number and page size to VideoService.searchVideos and registers the returned
 * Subscription.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.Video;

import rx.Subscription;

public class VideoListPagePresenter extends ListPresenter<VideoListContract.VideoListView,Video> implements VideoListContract.VideoListPresenter{

    /**
     * Both ids are fixed when the presenter is built, so every page uses the same filter.
     */
    private final String categoryId;
    private final String tagId;

    public VideoListPagePresenter(String categoryId,String tagId) {
        this.categoryId = categoryId;
        this.tagId = tagId;
    }

    @Override
    protected void requestPage(int targetPage, int pageSize, ApiSubscriber subscriber) {
        Subscription subscription = VideoService.getInstance().searchVideos(subscriber, categoryId, tagId,targetPage,pageSize);
        addSubscription(subscription);
    }
}
