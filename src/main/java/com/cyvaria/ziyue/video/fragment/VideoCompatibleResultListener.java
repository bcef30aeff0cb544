package com.cyvaria.ziyue.video.fragment;

/**
 * Rx Action1 that forwards each emitted value to playFirstChapter.
 */
final class VideoCompatibleResultListener implements rx.functions.Action1 {

    private final VideoCompatibleFragment fragment;

    private VideoCompatibleResultListener(VideoCompatibleFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(VideoCompatibleFragment fragment) {
        return new VideoCompatibleResultListener(fragment);
    }

    @Override
    public void call(Object o) {
        // The value is cast to Void, so the source must emit null; any other value fails the cast.
        fragment.playFirstChapter((Void)o);
    }
}
