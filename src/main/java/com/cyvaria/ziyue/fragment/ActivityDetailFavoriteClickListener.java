package com.cyvaria.ziyue.fragment;

import android.view.View;

/**
 * Routes the favorite button click to the fragment's onClick, whose tv_collection case handles it.
 */
final class ActivityDetailFavoriteClickListener implements View.OnClickListener {
    private final ActivityDetailFragment fragment;

    private ActivityDetailFavoriteClickListener(ActivityDetailFragment fragment) {

        this.fragment = fragment;
    }

    public static View.OnClickListener create(ActivityDetailFragment fragment) {
        return new ActivityDetailFavoriteClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
