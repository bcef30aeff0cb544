/*
 * Lets an ActivityListFragment's onActivityItemClicked be registered as an item click listener.
 * The constructor is private, so create is the only way to obtain one, and it returns only the
 * interface type.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Adapts an ActivityListFragment to the AdapterView callback, passing all four arguments through
 * unchanged.
 */
final class ItemClickBridge implements AdapterView.OnItemClickListener {
    private final ActivityListFragment listener;

    private ItemClickBridge(ActivityListFragment listener) {
        this.listener = listener;
    }

    public static AdapterView.OnItemClickListener create(ActivityListFragment listener) {
        return new ItemClickBridge(listener);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        listener.onActivityItemClicked(parent, view, position, id);
    }
}
