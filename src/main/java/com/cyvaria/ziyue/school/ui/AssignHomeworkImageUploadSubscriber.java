/*
 * Handles one homework image upload without a dialog of its own: the returned FileModel's url is
 * appended to uploadedUrls before uploadImages is called with this subscriber's index, so the list
 * already holds it when that call runs.
 */
package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.FileModel;

/**
 * Receives one homework image upload and chains the next under the shared uploadSubscriber
 * dialog.
 */
class AssignHomeworkImageUploadSubscriber extends ApiSubscriber {

    final AssignHomeWorkActivity activity;
    final int index;

    AssignHomeworkImageUploadSubscriber(AssignHomeWorkActivity activity, int index) {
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

    @Override
    public void onError(Throwable e) {
        // ApiSubscriber's error handling runs first, and only then is the shared dialog dismissed.
        super.onError(e);
        activity.uploadSubscriber.dismissProgress();
    }
}
