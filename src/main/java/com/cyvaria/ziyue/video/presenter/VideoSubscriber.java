/*
 * Hands a fetched video to the presenter's view. Each emitted item is cast to Video and passed to
 * showVideo, while ProgressSubscriber handles the context and progress flag.
 */
package com.cyvaria.ziyue.video.presenter;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Video;

class VideoSubscriber extends ProgressSubscriber {
    final VideoCollectionPresenter presenter;

    VideoSubscriber(VideoCollectionPresenter presenter, Context context, boolean showProgress) {
        super(context, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // An emitted item of any other type fails this cast with a ClassCastException.
        deliverVideo((Video) o);
    }

    public void deliverVideo(Video video) {
        presenter.view.showVideo(video);
    }

}
