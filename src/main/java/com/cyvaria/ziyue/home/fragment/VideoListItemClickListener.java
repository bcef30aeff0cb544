/*
 * Forwards every item click, with all four arguments as received, to
 * VideoTagListFragment.onVideoItemClicked; the private constructor leaves create as the only
 * factory.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class VideoListItemClickListener implements AdapterView.OnItemClickListener {
    private final VideoTagListFragment fragment;

    private VideoListItemClickListener(VideoTagListFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(VideoTagListFragment fragment) {
        return new VideoListItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onVideoItemClicked(parent, view, position, id);
    }
}
