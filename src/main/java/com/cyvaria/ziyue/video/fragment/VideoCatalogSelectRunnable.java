/*
 * Wraps GestureListener.toggleControllerVisibility in a Runnable so the toggle can be posted or
 * scheduled. Each run toggles the visibility once.
 */
package com.cyvaria.ziyue.video.fragment;

final class VideoCatalogSelectRunnable implements Runnable {

    private final VideoCompatibleFragment.GestureListener listener;

    private VideoCatalogSelectRunnable(VideoCompatibleFragment.GestureListener listener) {
        this.listener = listener;
    }

    public static Runnable create(VideoCompatibleFragment.GestureListener listener) {
        return new VideoCatalogSelectRunnable(listener);
    }

    @Override
    public void run() {
        listener.toggleControllerVisibility();
    }
}
