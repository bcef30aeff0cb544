/*
 * Click listener that hands each tap, together with the DragLayout page listener fixed at
 * creation, to the fragment's onCommentTabClick; the private constructor leaves the static create
 * factory as the only way to build one.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.View;

import com.cyvaria.ziyue.view.DragLayout;

final class ActivityDragClickListener implements View.OnClickListener {
    private final ActivityFragment fragment;
    private final DragLayout.NextPageListener callback;

    private ActivityDragClickListener(ActivityFragment activityFragment, DragLayout.NextPageListener dragCallback) {
        this.fragment = activityFragment;
        this.callback = dragCallback;
    }

    public static View.OnClickListener create(ActivityFragment fragment, DragLayout.NextPageListener callback) {
        return new ActivityDragClickListener(fragment, callback);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onCommentTabClick(this.callback, view);
    }
}
