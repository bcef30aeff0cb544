/*
 * Loads the details of a live room that has not started yet, looked up by its banner id, and
 * passes the result to the loading view through the pager subscriber.
 */
package com.cyvaria.ziyue.live.fragment;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.live.manager.LiveManager;
import com.cyvaria.ziyue.model.LiveInfo;

/**
 * 加载未开播直播间的详情
 */
public class PrepareLivePresenter extends PagerPresenter<LoadView<LiveInfo>, LiveInfo> {

    private final String bannerId;

    public PrepareLivePresenter(String bannerId) {
        this.bannerId = bannerId;
    }

    @Override
    public void loadData() {
        // Loading is shown before the request is sent.
        view.showLoading();
        addSubscription(LiveManager.getInstance().fetchLiveInfo(new PagerSubscriber(), bannerId));
    }
}
