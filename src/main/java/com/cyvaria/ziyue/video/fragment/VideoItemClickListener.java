/*
 * Forwards list item clicks to VideoListFragment.onItemClick with the same arguments. The raw
 * position still counts the list's header rows, and onItemClick subtracts them.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;
import android.widget.AdapterView;

final class VideoItemClickListener implements AdapterView.OnItemClickListener {

    private final VideoListFragment fragment;

    private VideoItemClickListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(VideoListFragment fragment) {
        return new VideoItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onItemClick(parent, view, position, id);
    }
}
