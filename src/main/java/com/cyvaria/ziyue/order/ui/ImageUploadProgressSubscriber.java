/*
 * Receives the result of one image upload while a progress dialog with the given message is shown,
 * appends the returned file URL to the activity's imageUrls and calls back into uploadImage with
 * the position it was built with.
 */
package com.cyvaria.ziyue.order.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.FileModel;

class ImageUploadProgressSubscriber extends ProgressSubscriber {

    final PublishActivityCommentActivity activity;

    final int position;

    ImageUploadProgressSubscriber(PublishActivityCommentActivity activity, Context context,
                                  boolean canDismiss, String message, int position) {
        super(context, canDismiss, message);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Object o) {
        // Throws ClassCastException if the result is not a FileModel.
        addImageUrl((FileModel) o);
    }

    public void addImageUrl(FileModel obj) {
        activity.imageUrls.add(obj.url);
        activity.uploadImage(position);
    }

}
