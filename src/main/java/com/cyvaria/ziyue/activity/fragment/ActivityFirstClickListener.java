/*
 * Keeps a fixed reference to the fragment for as long as the view holds the listener, and the
 * private constructor means instances are obtained only through the static create factory.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.View;

/**
 * Click handler that forwards the view to the fragment's onBackClick.
 */
final class ActivityFirstClickListener implements View.OnClickListener {
    private final ActivityFragment fragment;

    private ActivityFirstClickListener(ActivityFragment activityFragment) {
        this.fragment = activityFragment;
    }

    public static View.OnClickListener create(ActivityFragment fragment) {
        return new ActivityFirstClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onBackClick(view);
    }
}
