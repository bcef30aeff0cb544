/*
 * Receives a later page of videos requested by VideoPagePresenter.loadVideoPage and appends it to
 * the view, or reports that the extra page failed.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.VideoAll;

class VideoLoadMoreSubscriber extends ApiSubscriber {

    final VideoPagePresenter presenter;
    VideoLoadMoreSubscriber(VideoPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The cast to VideoAll throws ClassCastException for any other payload type.
        handleMoreVideos((VideoAll) data);
    }


    public void handleMoreVideos(VideoAll data) {
        presenter.view.showMoreVideos(data);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Base error handling runs first, then the view gets the load-more error.
        presenter.view.showLoadMoreError();
    }
}
