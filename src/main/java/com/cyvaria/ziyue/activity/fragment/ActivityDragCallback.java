package com.cyvaria.ziyue.activity.fragment;

import com.cyvaria.ziyue.view.DragLayout;

/**
 * Forwards page changes from the DragLayout to the owning ActivityFragment.
 */
final class ActivityDragCallback implements DragLayout.NextPageListener {
    private final ActivityFragment fragment;

    private ActivityDragCallback(ActivityFragment activityFragment) {
        this.fragment = activityFragment;
    }

    public static DragLayout.NextPageListener create(ActivityFragment fragment) {
        return new ActivityDragCallback(fragment);
    }

    @Override
    public void onPageChanged(int i) {
        // The page index is passed through unchanged.
        this.fragment.setToolbarVisible(i);
    }
}
