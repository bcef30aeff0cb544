package com.cyvaria.ziyue.activity.fragment;

import android.view.View;

/**
 * Click handler that forwards the view to the fragment's onRetry.
 */
final class ActivitySecondClickListener implements View.OnClickListener {
    private final ActivityFragment fragment;

    private ActivitySecondClickListener(ActivityFragment activityFragment) {
        this.fragment = activityFragment;
    }

    public static View.OnClickListener create(ActivityFragment fragment) {
        return new ActivitySecondClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onRetry(view);
    }
}
