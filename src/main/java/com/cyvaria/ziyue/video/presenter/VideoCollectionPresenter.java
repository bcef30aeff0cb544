/*
 * Drives a video view. loadData fetches the detail of the video id given at construction, collect
 * and uncollect change its collection state, and loadVideo fetches another video by id. Each
 * request is registered with addSubscription and has its own subscriber, which calls back into
 * this presenter's view.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.collection.http.CollectionRepository;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.CollectionType;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.utils.AppUtils;

public class VideoCollectionPresenter extends PagerPresenter<CollectionContract.VideoCollectionView, Video>
        implements CollectionContract.CollectionView {
    private final String videoId;

    public VideoCollectionPresenter(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void loadData() {
        view.showLoading();
        // Each detail request also sends the device id, which is read from the application
        // context.
        addSubscription(
                VideoService.getInstance().fetchVideoDetail(
                        new PagerSubscriber(), videoId, AppUtils.getDeviceId(AppUtils.getAppContext())));
    }

    /**
     * The outcome reaches the view's onCollected as a CollectionModel through CollectSubscriber.
     */
    public void collect(String collectId, CollectionType type, String collectKey) {
        addSubscription(
                CollectionRepository.getInstance().fetchCollection(
                        new CollectSubscriber(this), collectId, type, collectKey));
    }

    /**
     * Only the callback onUncollected signals completion; the response value is not used.
     */
    public void uncollect(String id, String type) {
        addSubscription(
                CollectionRepository.getInstance().delete(
                        new UncollectSubscriber(this), id, type));
    }

    /**
     * Unlike loadData, the fetched video goes to showVideo through VideoSubscriber rather than the
     * pager load flow, and showLoading is not called first.
     */
    public void loadVideo(String id) {
        addSubscription(
                VideoService.getInstance().fetchVideoDetail(
                        new VideoSubscriber(
                                this, view.getContext(), false), id, AppUtils.getDeviceId(AppUtils.getAppContext())));
    }

}
