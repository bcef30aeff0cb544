/*
 * Runnable that calls VideoCompatibleFragment.restoreProgress when run, so restoring progress can
 * be posted or delayed rather than done at once. Instances come only from create.
 */
package com.cyvaria.ziyue.video.fragment;

final class VideoCompatibleRunnable implements Runnable {

    private final VideoCompatibleFragment fragment;

    private VideoCompatibleRunnable(VideoCompatibleFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(VideoCompatibleFragment fragment) {
        return new VideoCompatibleRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.restoreProgress();
    }
}
