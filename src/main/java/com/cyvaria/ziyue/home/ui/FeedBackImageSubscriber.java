/*
 * Performs the same image-upload step as the progress variant, but without extending
 * ProgressSubscriber. Each result's URL is added to imagePaths, and uploadImage is called again
 * with the stored index.
 */
package com.cyvaria.ziyue.home.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.FileModel;

class FeedBackImageSubscriber extends ApiSubscriber {

    final FeedBackActivity activity;

    final int index;

    FeedBackImageSubscriber(FeedBackActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onNext(Object o) {
        handleUploadedFile((FileModel) o);
    }

    public void handleUploadedFile(FileModel list) {
        activity.imagePaths.add(list.url);
        activity.uploadImage(index);
    }

    @Override
    public void onError(Throwable e) {
        // After the base error handling, the progress held by the activity's shared
        // uploadSubscriber is dismissed, because this subscriber has none of its own.
        super.onError(e);
        activity.uploadSubscriber.dismissProgress();
    }
}
