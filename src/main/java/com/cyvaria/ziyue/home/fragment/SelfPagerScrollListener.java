/*
 * Relays every scroll change of an ObservableScrollView, with its four int arguments as given, to
 * SelfPagerFragment.onScrollChanged; the private constructor leaves create as the only factory.
 */
package com.cyvaria.ziyue.home.fragment;

import com.cyvaria.ziyue.view.ObservableScrollView;

final class SelfPagerScrollListener implements ObservableScrollView.OnScrollChangedListener {
    private final SelfPagerFragment fragment;

    private SelfPagerScrollListener(SelfPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static ObservableScrollView.OnScrollChangedListener create(SelfPagerFragment fragment) {
        return new SelfPagerScrollListener(fragment);
    }

    @Override
    public void onScrollChanged(ObservableScrollView obj, int i, int i2, int i3, int i4) {
        fragment.onScrollChanged(obj, i, i2, i3, i4);
    }
}
