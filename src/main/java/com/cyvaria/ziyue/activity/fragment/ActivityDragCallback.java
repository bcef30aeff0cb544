package com.cyvaria.ziyue.activity.fragment;

import com.cyvaria.ziyue.view.DragLayout;

/**
 * Forwards drag offsets from the DragLayout to the owning ActivityFragment.
 */
final class ActivityDragCallback implements DragLayout.DragCallback {
    private final ActivityFragment fragment;

    private ActivityDragCallback(ActivityFragment activityFragment) {
        this.fragment = activityFragment;
    }

    public static DragLayout.DragCallback create(ActivityFragment fragment) {
        return new ActivityDragCallback(fragment);
    }

    @Override
    public void onDrag(int i) {
        // The offset is passed through unchanged.
        ActivityFragment.dispatchDrag(this.fragment, i);
    }
}
