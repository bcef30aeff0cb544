/*
 * Loads VideoHome data for a HomeVideoView: loadData shows the loading state and passes a
 * PagerSubscriber to VideoService.fetchVideoHome.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.VideoHome;

public class HomeVideoListPresenter extends PagerPresenter<HomeVideoContract.HomeVideoView,VideoHome>
        implements HomeVideoContract.HomeVideoPresenter{
    @Override
    public void loadData() {
        view.showLoading();
        // The call's return value is not kept or registered through addSubscription.
        VideoService.getInstance().fetchVideoHome(new PagerSubscriber());
    }
}
