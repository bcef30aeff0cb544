/*
 * Passes each item click, with parent, view, position and id unchanged, to
 * VideoHomeFragment.onSortSelected; the constructor is private, so create is the only way to build
 * one.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class VideoHomeItemClickListenerA implements AdapterView.OnItemClickListener {
    private final VideoHomeFragment fragment;

    private VideoHomeItemClickListenerA(VideoHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(VideoHomeFragment fragment) {
        return new VideoHomeItemClickListenerA(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onSortSelected(parent, view, position, id);
    }
}
