/*
 * Implements VideoTagListFragment.VideoListListener so that each onVideoListAction calls
 * dismissPopups on the VideoHomeFragment it was created for; create returns the interface type.
 */
package com.cyvaria.ziyue.home.fragment;

final class VideoHomeRefreshCallback implements VideoTagListFragment.VideoListListener {
    private final VideoHomeFragment fragment;

    private VideoHomeRefreshCallback(VideoHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static VideoTagListFragment.VideoListListener create(VideoHomeFragment fragment) {
        return new VideoHomeRefreshCallback(fragment);
    }

    @Override
    public void onVideoListAction() {
        fragment.dismissPopups();
    }
}
