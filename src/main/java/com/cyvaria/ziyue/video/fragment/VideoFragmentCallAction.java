/*
 * RxJava Action1 that passes each emitted value to VideoFragment.playFirstDirectory cast to Void;
 * Void has no instances, so only null values get past the cast.
 */
package com.cyvaria.ziyue.video.fragment;

final class VideoFragmentCallAction implements rx.functions.Action1 {
    private final VideoFragment fragment;

    private VideoFragmentCallAction(VideoFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(VideoFragment fragment) {
        return new VideoFragmentCallAction(fragment);
    }

    @Override
    public void call(Object shareParams) {
        fragment.playFirstDirectory((Void) shareParams);
    }
}
