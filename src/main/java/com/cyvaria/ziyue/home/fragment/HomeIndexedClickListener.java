/*
 * Holds a position fixed when create is called. On each click it passes that position and the
 * clicked view to the HomeFragment's onReviewClick, so separate items need separate instances.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;

final class HomeIndexedClickListener implements View.OnClickListener {
    private final HomeFragment fragment;
    private final int position;

    private HomeIndexedClickListener(HomeFragment homeFragment, int position) {
        this.fragment = homeFragment;
        this.position = position;
    }

    public static View.OnClickListener create(HomeFragment homeFragment, int position) {
        return new HomeIndexedClickListener(homeFragment, position);
    }

    @Override
    public void onClick(View view) {
        fragment.onReviewClick(position, view);
    }
}
