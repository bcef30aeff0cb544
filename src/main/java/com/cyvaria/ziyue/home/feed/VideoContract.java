/*
 * Pairs the video page presenter with its view. Besides the LoadView states, the view takes a
 * replacing result, an appended page, a refresh stop and a load-more error.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.VideoAll;

public interface VideoContract {
    interface VideoPresenter extends Presenter<VideoView>{

    }
    interface VideoView extends LoadView<VideoAll>{
        void showVideos(VideoAll videos);

        void showMoreVideos(VideoAll videos);

        void stopRefresh();

        void showLoadMoreError();
    }
}
