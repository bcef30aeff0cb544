/*
 * Groups a paged Video list view and its presenter contract; neither adds methods.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Video;

public interface VideoListContract {

    public interface VideoListView extends ListPagerView<Video>{

    }

     interface VideoListPresenter extends Presenter<VideoListView>{

    }

}
