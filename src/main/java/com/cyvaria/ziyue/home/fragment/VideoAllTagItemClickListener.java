/*
 * Sends each item click, with parent, view, position and id unchanged, to
 * VideoAllTagFragment.onVideoItemClick; instances come only from create because the constructor is
 * private.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class VideoAllTagItemClickListener implements AdapterView.OnItemClickListener {
    private final VideoAllTagFragment fragment;

    private VideoAllTagItemClickListener(VideoAllTagFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(VideoAllTagFragment fragment) {
        return new VideoAllTagItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onVideoItemClick(parent, view, position, id);
    }
}
