package com.cyvaria.ziyue.video.fragment;

/**
 * Forwards the call to playFirstDirectory, and the argument is cast to Void.
 */
final class VideoFragmentCallAction implements e.c.b_2 {
    private final VideoFragment fragment;

    private VideoFragmentCallAction(VideoFragment fragment) {
        this.fragment = fragment;
    }

    public static e.c.b_2 create(VideoFragment fragment) {
        return new VideoFragmentCallAction(fragment);
    }

    @Override
    public void call(Object shareParams) {
        // The cast fails unless the argument is null or a Void.
        fragment.playFirstDirectory((Void) shareParams);
    }
}
