/*
 * Receives a fresh first page of videos from VideoPagePresenter.loadVideos and replaces the view's
 * videos, or ends the refresh on failure.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.VideoAll;

class VideoRefreshSubscriber extends ApiSubscriber {

    final VideoPagePresenter presenter;

    VideoRefreshSubscriber(VideoPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The cast to VideoAll throws ClassCastException for any other payload type.
        handleVideos((VideoAll) data);
    }

    public void handleVideos(VideoAll data){
        presenter.view.showVideos(data);
    }

    @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only the refresh is stopped; the videos already shown stay in place.
            presenter.view.stopRefresh();
        }
}
