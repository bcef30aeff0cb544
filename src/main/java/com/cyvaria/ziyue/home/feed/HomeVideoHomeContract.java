/*
 * Pairs a video home presenter with a LoadView of VideoHome data; neither adds methods.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.VideoHome;

public interface HomeVideoHomeContract {
    interface VideoHomePresenter extends Presenter<VideoHomeView>{

    }

    public interface VideoHomeView extends LoadView<VideoHome>{

    }

}
