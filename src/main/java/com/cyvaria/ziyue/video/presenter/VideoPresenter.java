/*
 * Loads pages of videos for one type key and can switch to another key. requestPage searches
 * VideoService by the key and keeps the returned subscription. reload uses that subscription, then
 * stores the new key, shows loading and asks for the first page again.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoTagType;

public class VideoPresenter extends ListPresenter<VideoContract.VideoItemView, Video>
        implements VideoContract.VideoView {

    private String typeKey;
    /**
     * Holds only the most recent search, because each requestPage call overwrites it.
     */
    private rx.Subscription subscription;

    public VideoPresenter(String mType
    ) {
        this.typeKey = mType;
    }

    @Override
    protected void requestPage(int pageIndex, int pageSize, ApiSubscriber subscriber) {
        // No VideoTagType is sent, so the type key alone selects the videos.
        subscription = VideoService.getInstance().searchVideosByType(
                subscriber, (VideoTagType) null, typeKey, pageIndex, pageSize);
        addSubscription(subscription);
    }


    public void reload(String typeKey) {
        // cancel the running request unless the view is showing content
        if (LoadPagerFragment.STATE_CONTENT != ((LoadPagerFragment) view).getState()) {
            subscription.unsubscribe();
        }
        this.typeKey = typeKey;
        view.showLoading();
        // Restarts the list at page index 0 with the current page size, using the new key stored
        // above.
        requestPage(0, pageSize, new ListSubscriber(true, false));
    }
}
