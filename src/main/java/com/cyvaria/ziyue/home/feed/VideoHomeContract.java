/*
 * Pairs a presenter bound to View2 with a View2 that loads a VideoHome.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.model.VideoHome;

public interface VideoHomeContract {

    interface Presenter extends com.cyvaria.ziyue.Presenter<View2> {

    }

    interface View2 extends LoadView<VideoHome> {

    }
}
