/*
 * Click listener that hands each click, with the clicked view, to the HomeFragment's onRetry. The
 * constructor is private, so instances come from create.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;

final class HomeClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static View.OnClickListener create(HomeFragment homeFragment) {
        return new HomeClickListener(homeFragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onRetry(view);
    }
}
