/*
 * Relays a catalog selection to VideoFragment.playDirectory, passing the selected position
 * unchanged so the video screen plays that entry; create returns a new relay bound to the given
 * fragment.
 */
package com.cyvaria.ziyue.video.fragment;

final class CatalogSelectListener implements VideoCatalogFragment.OnCatalogSelectListener {
    private final VideoFragment fragment;

    private CatalogSelectListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    public static VideoCatalogFragment.OnCatalogSelectListener create(VideoFragment fragment) {
        return new CatalogSelectListener(fragment);
    }

    @Override
    public void onCatalogSelected(int position) {
        fragment.playDirectory(position);
    }
}
