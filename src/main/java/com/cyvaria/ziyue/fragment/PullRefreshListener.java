package com.cyvaria.ziyue.fragment;

import android.widget.ListView;

import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

/**
 * Pull-to-refresh callbacks: onPullDownToRefresh is the pull-down gesture, onPullUpToRefresh the pull-up gesture. Both set
 * loadingMore before requesting, because loadData reads it.
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final RxLoadListPagerFragment fragment;

    PullRefreshListener(RxLoadListPagerFragment fragment) {
        this.fragment = fragment;
    }

    // pull down: reload from the start
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // False here means loadData reloads from the first page instead of appending.
        this.fragment.loadingMore = false;
        this.fragment.loadData();
    }

    // pull up: load the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // True here means loadData appends the next page to the list.
        this.fragment.loadingMore = true;
        this.fragment.loadData();
    }
}
