/*
 * Pull-to-refresh listener for the HomeFragment's scroll view. Pulling down asks the fragment's
 * presenter to load the discovery data again. The presenter is cast to DiscoveryPagePresenter, so
 * any other presenter type makes a pull-down throw ClassCastException.
 */
package com.cyvaria.ziyue.home.fragment;

import android.widget.ScrollView;

import com.cyvaria.ziyue.home.feed.DiscoveryPagePresenter;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        ((DiscoveryPagePresenter) fragment.presenter).loadDiscovery();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
    }
}
