/*
 * Declares the presenter and view pair for paged video lists; neither type adds members of its
 * own.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Video;

public interface VideoContract {

    interface VideoView extends Presenter<VideoItemView> {

    }

    interface VideoItemView extends ListPagerView<Video> {
    }
}
