/*
 * Item click listener that calls ActivityTagFragment.onItemClick directly, since it is
 * package-visible; the fragment closes the host popup and then opens the detail screen for the
 * row.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

final class TagItemClickListener implements AdapterView.OnItemClickListener {
    private final ActivityTagFragment fragment;

    private TagItemClickListener(ActivityTagFragment activityTagFragment) {
        this.fragment = activityTagFragment;
    }

    public static AdapterView.OnItemClickListener create(ActivityTagFragment fragment) {
        return new TagItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.fragment.onItemClick(adapterView, view, i, j);
    }
}
