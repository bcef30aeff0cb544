/*
 * Item click listener, not a selection listener, that passes every tap with all four arguments
 * unchanged to the tag list activity's onSortSelected. The activity decides how the tapped
 * position maps to a sort order.
 */
package com.cyvaria.ziyue.activity.ui;

import android.view.View;
import android.widget.AdapterView;

final class TagListItemSelectListener implements AdapterView.OnItemClickListener {
    private final ActivityTagListActivity activity;

    private TagListItemSelectListener(ActivityTagListActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(ActivityTagListActivity activity) {
        return new TagListItemSelectListener(activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        activity.onSortSelected(adapterView, view, i, l);
    }
}
