/*
 * Receives one uploaded leave image under its own progress dialog, appends the returned url to
 * AskForLeaveActivity.fileIds and calls uploadImage with this subscriber's index.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.FileModel;

class LeaveImageUploadProgressSubscriber extends ProgressSubscriber {

    final AskForLeaveActivity activity;
    final int index;

    LeaveImageUploadProgressSubscriber(AskForLeaveActivity activity, Context context, boolean cancelable,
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
        activity.fileIds.add(file.url);
        activity.uploadImage(index);
    }

    /**
     * Overridden with an empty body, so ProgressSubscriber's completion handling does not run
     * after each image.
     */
    @Override
    public void onCompleted() {

    }
}
