/*
 * Item click listener that passes every list item click, with all four arguments unchanged, to the
 * tag list activity's onDistrictSelected. The activity alone decides what a tapped position means.
 */
package com.cyvaria.ziyue.activity.ui;

import android.view.View;
import android.widget.AdapterView;

final class TagListItemClickListener implements AdapterView.OnItemClickListener {
    private final ActivityTagListActivity activity;

    private TagListItemClickListener(ActivityTagListActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(ActivityTagListActivity activity) {
        return new TagListItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        activity.onDistrictSelected(adapterView, view, i, l);
    }
}
