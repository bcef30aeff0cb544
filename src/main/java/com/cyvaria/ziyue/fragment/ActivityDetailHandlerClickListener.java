/*
 * Adapts a View click into a call on an ImagePagerAdapter: create wraps the adapter, and each
 * click passes the clicked view unchanged to the adapter's onImageClick, which decides what the
 * tap does.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;

final class ActivityDetailHandlerClickListener implements View.OnClickListener {
    private final ActivityDetailFragment.ImagePagerAdapter handler;

    private ActivityDetailHandlerClickListener(ActivityDetailFragment.ImagePagerAdapter handler) {

        this.handler = handler;
    }

    public static View.OnClickListener create(ActivityDetailFragment.ImagePagerAdapter handler) {
        return new ActivityDetailHandlerClickListener(handler);
    }

    @Override
    public void onClick(View view) {
        handler.onImageClick(view);
    }
}
