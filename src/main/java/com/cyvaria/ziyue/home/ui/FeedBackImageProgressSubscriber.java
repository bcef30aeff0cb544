/*
 * Handles one uploaded feedback image, showing progress through ProgressSubscriber. It appends the
 * returned FileModel's URL to the activity's imagePaths, then hands control back to uploadImage
 * with the index this subscriber was built for.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.FileModel;

class FeedBackImageProgressSubscriber extends ProgressSubscriber {

    final FeedBackActivity activity;

    final int index;

    FeedBackImageProgressSubscriber(FeedBackActivity activity, Context context, boolean cancel, String msg, int index) {
        super(context, cancel, msg);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onCompleted() {
        // 不执行父类的完成处理
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the emitted item is a FileModel; any other type throws
        // ClassCastException.
        handleUploadedFile((FileModel) o);
    }

    public void handleUploadedFile(FileModel list) {
        activity.imagePaths.add(list.url);
        activity.uploadImage(index);
    }
}
