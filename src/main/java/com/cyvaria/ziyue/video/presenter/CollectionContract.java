/*
 * Declares the presenter and view pair for loading a Video. The view also receives callbacks after
 * a collect, after an uncollect and when another video is to be shown.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.model.Video;

public interface CollectionContract {

    interface CollectionView extends Presenter<VideoCollectionView> {
    }

    interface VideoCollectionView extends LoadView<Video> {

        void onCollected(CollectionModel collection);

        void showVideo(Video video);

        void onUncollected();
    }
}
