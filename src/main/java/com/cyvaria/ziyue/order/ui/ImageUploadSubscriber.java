/*
 * Same upload callback without its own progress dialog: each result's URL is appended to
 * activity.imageUrls before uploadImage is called with the stored position.
 */
package com.cyvaria.ziyue.order.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.FileModel;

class ImageUploadSubscriber extends ApiSubscriber {

    final PublishActivityCommentActivity activity;

    final int position;

    ImageUploadSubscriber(PublishActivityCommentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNext(Object o) {
        addImageUrl((FileModel) o);
    }

    public void addImageUrl(FileModel obj) {
        activity.imageUrls.add(obj.url);
        activity.uploadImage(position);
    }

    @Override
    public void onError(Throwable e) {
        // After the base error handling, the progress held by the activity's submitSubscriber is
        // dismissed.
        super.onError(e);
        activity.submitSubscriber.dismissProgress();
    }
}
