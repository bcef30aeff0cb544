/*
 * Connects the pull gestures of HomeSearchResultFragment's scroll view to its presenter. The
 * presenter must be a SearchResultPresenter, or the cast throws ClassCastException. Only the
 * pull-down gesture leads to a request.
 */
package com.cyvaria.ziyue.home.fragment;

import android.widget.ScrollView;

import com.cyvaria.ziyue.home.feed.SearchResultPresenter;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

class SearchResultRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final HomeSearchResultFragment fragment;

    SearchResultRefreshListener(HomeSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    // pull down: reload the search results
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ((SearchResultPresenter) fragment.presenter).loadSearch();
    }

    // pull up: nothing more to load
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }
}
