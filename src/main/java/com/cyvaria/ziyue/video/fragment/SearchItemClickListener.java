/*
 * Adapter-view click listener that passes all four arguments unchanged to
 * SearchVideoFragment.onItemClick, which maps the clicked row to a video and opens it.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;
import android.widget.AdapterView;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchVideoFragment fragment;

    private SearchItemClickListener(SearchVideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call makes a new listener bound to the given fragment; SearchVideoFragment calls it
     * after every data load.
     */
    public static AdapterView.OnItemClickListener create(SearchVideoFragment fragment) {
        return new SearchItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.onItemClick(adapterView, view, position, id);
    }
}
