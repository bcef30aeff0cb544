/*
 * Adapts catalog list item clicks into calls on VideoCatalogFragment.onCatalogItemClick, passing
 * parent, view, position and id through unchanged. The constructor is private, so a listener comes
 * only from create.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;
import android.widget.AdapterView;

final class VideoCatalogItemClickListener implements AdapterView.OnItemClickListener {

    private final VideoCatalogFragment fragment;

    private VideoCatalogItemClickListener(VideoCatalogFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(VideoCatalogFragment fragment) {
        return new VideoCatalogItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onCatalogItemClick(parent, view, position, id);
    }
}
