/*
 * Relays every scroll change of an ObservableScrollView to the detail fragment's onScrollChanged
 * with the same view and the current and previous x and y offsets. All scroll handling therefore
 * lives in the fragment.
 */
package com.cyvaria.ziyue.fragment;

import com.cyvaria.ziyue.view.ObservableScrollView;

final class ActivityDetailScrollListener implements ObservableScrollView.OnScrollChangedListener {
    private final ActivityDetailFragment fragment;

    private ActivityDetailScrollListener(ActivityDetailFragment fragment) {

        this.fragment = fragment;
    }

    public static ObservableScrollView.OnScrollChangedListener create(ActivityDetailFragment fragment) {
        return new ActivityDetailScrollListener(fragment);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        fragment.onScrollChanged(scrollView, x, y, oldX, oldY);
    }
}
