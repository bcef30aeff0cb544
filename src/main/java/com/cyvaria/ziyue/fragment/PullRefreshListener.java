package com.cyvaria.ziyue.fragment;

import android.widget.ListView;

import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

/**
 * Pull-to-refresh callbacks: a is the pull-down gesture, b the pull-up gesture. Both set
 * loadingMore before requesting, because requestData reads it.
 */
class PullRefreshListener implements PullToRefreshBase.f<ListView> {
    final RxLoadListPagerFragment fragment;

    PullRefreshListener(RxLoadListPagerFragment fragment) {
        this.fragment = fragment;
    }

    // pull down: reload from the start
    @Override
    public void a(PullToRefreshBase<ListView> pullToRefreshBase) {
        // False here means requestData reloads from the first page instead of appending.
        this.fragment.loadingMore = false;
        this.fragment.requestData();
    }

    // pull up: load the next page
    @Override
    public void b(PullToRefreshBase<ListView> pullToRefreshBase) {
        // True here means requestData appends the next page to the list.
        this.fragment.loadingMore = true;
        this.fragment.requestData();
    }
}
