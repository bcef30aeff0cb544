/*
 * Runnable that calls VideoFragment.resumePlayback each time it runs, so the fragment's resume
 * step can be passed as a task.
 */
package com.cyvaria.ziyue.video.fragment;

final class VideoFragmentRunnable implements Runnable {
    private final VideoFragment fragment;

    private VideoFragmentRunnable(VideoFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(VideoFragment fragment) {
        return new VideoFragmentRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.resumePlayback();
    }
}
