/*
 * Click listener that forwards every click, with the clicked view, to the HomeFragment's
 * onWheelClick. The constructor is private, so instances come from create.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;

final class HomeAltClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeAltClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static View.OnClickListener create(HomeFragment homeFragment) {
        return new HomeAltClickListener(homeFragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onWheelClick(view);
    }
}
