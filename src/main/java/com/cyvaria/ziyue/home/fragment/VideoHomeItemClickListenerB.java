/*
 * Passes each item click, with parent, view, position and id unchanged, to
 * VideoHomeFragment.onTypeSelected; the constructor is private, so create is the only way to build
 * one.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class VideoHomeItemClickListenerB implements AdapterView.OnItemClickListener {
    private final VideoHomeFragment fragment;

    private VideoHomeItemClickListenerB(VideoHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(VideoHomeFragment fragment) {
        return new VideoHomeItemClickListenerB(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onTypeSelected(parent, view, position, id);
    }
}
