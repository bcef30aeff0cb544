/*
 * Forwards each click, with its view, to the fragment's onIntroduceTabClick and passes along the
 * DragLayout page listener stored at creation; because the constructor is private, instances come
 * only from create.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.View;

import com.cyvaria.ziyue.view.DragLayout;

final class ActivityDragTapListener implements View.OnClickListener {
    private final ActivityFragment fragment;
    private final DragLayout.NextPageListener callback;

    private ActivityDragTapListener(ActivityFragment activityFragment, DragLayout.NextPageListener dragCallback) {
        this.fragment = activityFragment;
        this.callback = dragCallback;
    }

    public static View.OnClickListener create(ActivityFragment fragment, DragLayout.NextPageListener callback) {
        return new ActivityDragTapListener(fragment, callback);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onIntroduceTabClick(this.callback, view);
    }
}
