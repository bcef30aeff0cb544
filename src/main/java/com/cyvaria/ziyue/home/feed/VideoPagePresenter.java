/*
 * Loads the video feed for a VideoView through three requests that differ only in subscriber and
 * page. loadData is the first load, loadVideos refreshes page 1 and loadVideoPage fetches a later
 * page. Each Subscription is registered through addSubscription.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.VideoAll;
import com.cyvaria.ziyue.model.VideoTagType;

import rx.Subscription;

public class VideoPagePresenter extends PagerPresenter<VideoContract.VideoView,VideoAll> implements VideoContract.VideoPresenter{
    @Override
    public void loadData() {
        view.showLoading();
        // The first load alone shows the loading state; PagerSubscriber receives page 1 of 10
        // videos of every tag.
        Subscription subscription = VideoService.getInstance().fetchVideos(new PagerSubscriber(), VideoTagType.ALL,1, 10);
        addSubscription(subscription);
    }

    public void loadVideos(){
        // Same request as loadData but without the loading state; VideoRefreshSubscriber replaces
        // the shown videos.
        Subscription subscription = VideoService.getInstance().fetchVideos(new VideoRefreshSubscriber(this), VideoTagType.ALL,1, 10);
        addSubscription(subscription);
    }

    public void loadVideoPage(int pageIndex){
        // pageIndex is passed through as is; for example, 2 asks for videos 11 to 20.
        Subscription subscription = VideoService.getInstance().fetchVideos(new VideoLoadMoreSubscriber(this),VideoTagType.ALL,pageIndex,10);
        addSubscription(subscription);
    }

}
