/*
 * Click listener bound to one position fixed at creation. Each click calls the HomeFragment's
 * onLiveClick with that stored position and the clicked view, so each indexed item needs its own
 * instance.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;

final class HomeIndexClickListener implements View.OnClickListener {
    private final HomeFragment fragment;
    private final int position;

    private HomeIndexClickListener(HomeFragment homeFragment, int position) {
        this.fragment = homeFragment;
        this.position = position;
    }

    public static View.OnClickListener create(HomeFragment homeFragment, int position) {
        return new HomeIndexClickListener(homeFragment, position);
    }

    @Override
    public void onClick(View view) {
        fragment.onLiveClick(position, view);
    }
}
