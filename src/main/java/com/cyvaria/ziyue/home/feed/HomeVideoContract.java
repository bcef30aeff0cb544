/*
 * Pairs a presenter with a LoadView of VideoHome data; neither adds methods.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.VideoHome;

public interface HomeVideoContract {

    interface HomeVideoPresenter extends Presenter<HomeVideoView>{

    }

    public interface HomeVideoView extends LoadView<VideoHome>{

    }

}
