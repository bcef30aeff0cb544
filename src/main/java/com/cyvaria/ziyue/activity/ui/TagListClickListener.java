/*
 * Click listener that passes every click, with the clicked view, to the tag list activity's
 * onBackClick; it is built only through create.
 */
package com.cyvaria.ziyue.activity.ui;

import android.view.View;

final class TagListClickListener implements View.OnClickListener {
    private final ActivityTagListActivity activity;

    private TagListClickListener(ActivityTagListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ActivityTagListActivity activity) {
        return new TagListClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
