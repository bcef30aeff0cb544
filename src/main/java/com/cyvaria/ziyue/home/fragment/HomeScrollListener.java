/*
 * Scroll listener that passes each scroll change of the observable pull-to-refresh scroll view on
 * to the HomeFragment's updateTitleBar. It forwards the current and old offsets in the order it
 * receives them.
 */
package com.cyvaria.ziyue.home.fragment;

import com.cyvaria.ziyue.view.ObservablePullToRefreshScrollView;

final class HomeScrollListener implements ObservablePullToRefreshScrollView.OnScrollChangedListener {
    private final HomeFragment fragment;

    private HomeScrollListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static ObservablePullToRefreshScrollView.OnScrollChangedListener create(HomeFragment homeFragment) {
        return new HomeScrollListener(homeFragment);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        fragment.updateTitleBar(l, t, oldl, oldt);
    }
}
