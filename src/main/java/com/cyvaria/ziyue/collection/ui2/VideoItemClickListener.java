/*
 * Passes list item clicks on to CollectionVideoFragment.onItemClick. The private constructor
 * leaves create as the only factory.
 */
package com.cyvaria.ziyue.collection.ui2;

import android.view.View;
import android.widget.AdapterView;

final class VideoItemClickListener implements AdapterView.OnItemClickListener {
    private final CollectionVideoFragment fragment;

    private VideoItemClickListener(CollectionVideoFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(CollectionVideoFragment fragment) {
        return new VideoItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Forwards the raw position. The fragment subtracts the header count itself.
        fragment.onItemClick(parent, view, position, id);
    }
}
