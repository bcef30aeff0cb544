/*
 * Handles one leave image upload without a dialog of its own: it records the returned url in
 * fileIds before calling uploadImage with its index, and on failure ApiSubscriber's handling runs
 * before the shared uploadSubscriber dialog is dismissed.
 */
package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.FileModel;

class LeaveImageUploadSubscriber extends ApiSubscriber {

    final AskForLeaveActivity activity;
    final int index;

    LeaveImageUploadSubscriber(AskForLeaveActivity activity, int index) {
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

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.uploadSubscriber.dismissProgress();
    }
}
