/*
 * Item click listener for ActivitySearchResultFragment. Because the fragment's onItemClick is
 * private, the listener goes through the static dispatchItemClick, which notifies the action
 * listener and opens the detail screen.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final ActivitySearchResultFragment fragment;

    private SearchItemClickListener(ActivitySearchResultFragment activitySearchResultFragment) {
        this.fragment = activitySearchResultFragment;
    }

    public static AdapterView.OnItemClickListener create(ActivitySearchResultFragment fragment) {
        return new SearchItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ActivitySearchResultFragment.dispatchItemClick(this.fragment, adapterView, view, i, j);
    }
}
