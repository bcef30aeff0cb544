/*
 * Passes list item clicks on to a CollectionActivityFragment, whose package-private onItemClick
 * handles them. The constructor is private, so instances come only from create.
 */
package com.cyvaria.ziyue.collection.ui2;

import android.view.View;
import android.widget.AdapterView;

final class ActivityItemClickListener implements AdapterView.OnItemClickListener {
    private final CollectionActivityFragment fragment;

    private ActivityItemClickListener(CollectionActivityFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(CollectionActivityFragment fragment) {
        return new ActivityItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // All four arguments pass through unchanged, including the raw position, which still
        // counts header rows.
        fragment.onItemClick(parent, view, position, id);
    }
}
