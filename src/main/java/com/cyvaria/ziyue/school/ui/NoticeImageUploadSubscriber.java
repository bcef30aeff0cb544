/*
 * Handles one notice image upload without a dialog of its own: the returned url goes into
 * SendNoticeActivity.uploadedImageUrls before uploadImage gets this index, and errors run
 * ApiSubscriber's handling before the shared uploadSubscriber dialog is dismissed.
 */
package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.FileModel;

class NoticeImageUploadSubscriber extends ApiSubscriber {

    final SendNoticeActivity activity;
    final int index;

    NoticeImageUploadSubscriber(SendNoticeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onNext(Object o) {
        addImage((FileModel) o);
    }

    public void addImage(FileModel file) {
        activity.uploadedImageUrls.add(file.url);
        activity.uploadImage(index);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.uploadSubscriber.dismissProgress();
    }
}
