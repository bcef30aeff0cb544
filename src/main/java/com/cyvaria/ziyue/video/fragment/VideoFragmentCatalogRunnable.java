/*
 * Wraps a VideoFragment.DeferredAction so it can go wherever a Runnable is expected; each run
 * calls the action's perform method once.
 */
package com.cyvaria.ziyue.video.fragment;

final class VideoFragmentCatalogRunnable implements Runnable {
    private final VideoFragment.DeferredAction action;

    private VideoFragmentCatalogRunnable(VideoFragment.DeferredAction action) {
        this.action = action;
    }

    public static Runnable create(VideoFragment.DeferredAction action) {
        return new VideoFragmentCatalogRunnable(action);
    }

    @Override
    public void run() {
        action.perform();
    }
}
