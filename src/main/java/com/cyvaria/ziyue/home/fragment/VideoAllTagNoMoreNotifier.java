/*
 * Runnable whose run calls showNoMoreData on the VideoAllTagRefreshListener it was created with,
 * so that call can be posted rather than made inline.
 */
package com.cyvaria.ziyue.home.fragment;

final class VideoAllTagNoMoreNotifier implements Runnable {
    private final VideoAllTagRefreshListener task;

    private VideoAllTagNoMoreNotifier(VideoAllTagRefreshListener task) {
        this.task = task;
    }

    public static Runnable create(VideoAllTagRefreshListener task) {
        return new VideoAllTagNoMoreNotifier(task);
    }

    @Override
    public void run() {
        task.showNoMoreData();
    }
}
