/*
 * Progress subscriber for a cover upload result. It stores the returned file URL as the activity's
 * cover, copies it into liveInfo.liveCover and loads it into mIvPicture.
 */
package com.cyvaria.ziyue.live.ui;

import android.content.Context;

import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.FileModel;

class CoverSubscriber extends ProgressSubscriber {
    final LiveActivity activity;

    CoverSubscriber(LiveActivity activity, Context context, boolean isShow) {
        super(context, isShow);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        applyCover((FileModel) o);
    }

    public void applyCover(FileModel model) {
        // coverUrl and liveInfo.liveCover are both set from the same result, so the two always
        // hold the same URL.
        activity.coverUrl = model.url;
        activity.liveInfo.liveCover = activity.coverUrl;
        ImageLoader.displayImage(activity.coverUrl, activity.mIvPicture);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
