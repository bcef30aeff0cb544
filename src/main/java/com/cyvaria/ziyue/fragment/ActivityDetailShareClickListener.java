package com.cyvaria.ziyue.fragment;

import android.view.View;

/**
 * Routes the share button click to the fragment's onClick, whose tv_share case handles it.
 */
final class ActivityDetailShareClickListener implements View.OnClickListener {
    private final ActivityDetailFragment fragment;

    private ActivityDetailShareClickListener(ActivityDetailFragment fragment) {

        this.fragment = fragment;
    }

    public static View.OnClickListener create(ActivityDetailFragment fragment) {
        return new ActivityDetailShareClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
