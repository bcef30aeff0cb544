/*
 * Lets the catalog fragment report a chosen chapter while knowing only the OnCatalogSelectListener
 * interface. Instances are made only through create.
 */
package com.cyvaria.ziyue.video.fragment;

/**
 * Relays a catalog selection, given as a list position, to
 * VideoCompatibleFragment.playChapter.
 */
final class VideoCatalogSelectListener implements VideoCatalogFragment.OnCatalogSelectListener {

    private final VideoCompatibleFragment fragment;

    private VideoCatalogSelectListener(VideoCompatibleFragment fragment) {
        this.fragment = fragment;
    }

    public static VideoCatalogFragment.OnCatalogSelectListener create(VideoCompatibleFragment fragment) {
        return new VideoCatalogSelectListener(fragment);
    }

    @Override
    public void onCatalogSelected(int position) {
        // The position is forwarded unchanged, with no offset applied, so the catalog and
        // playChapter must count positions the same way.
        fragment.playChapter(position);
    }
}
