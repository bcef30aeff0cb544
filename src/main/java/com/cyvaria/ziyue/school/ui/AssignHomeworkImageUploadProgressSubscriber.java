/*
 * Receives one uploaded homework image under its own progress dialog, appends the returned file
 * url to the activity's uploadedUrls and then passes this subscriber's index back to
 * activity.uploadImages.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.FileModel;

class AssignHomeworkImageUploadProgressSubscriber extends ProgressSubscriber {


    final AssignHomeWorkActivity activity;
    final int index;

    AssignHomeworkImageUploadProgressSubscriber(AssignHomeWorkActivity activity, Context context, boolean cancelable,
                                                String progressMessage, int index) {
        super(context, cancelable, progressMessage);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onNext(Object o) {
        addImage((FileModel) o);
    }

    public void addImage(FileModel file) {
        activity.uploadedUrls.add(file.url);
        activity.uploadImages(index);
    }

    /**
     * Overridden with an empty body, so whatever ProgressSubscriber does on completion does not
     * run after each image.
     */
    @Override
    public void onCompleted() {

    }
}
