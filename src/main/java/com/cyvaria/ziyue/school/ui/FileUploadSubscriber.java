package com.cyvaria.ziyue.school.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.FileModel;

/**
 * First notice image upload: opens the "上传图片..." dialog that stays up through the chained
 * uploads, keeps the returned url and starts the next upload by index.
 */
class FileUploadSubscriber extends ProgressSubscriber<FileModel> {

    final SendNoticeActivity activity;
    final int index;

    FileUploadSubscriber(SendNoticeActivity activity, Context context, boolean cancelable,
                         String progressMessage, int index) {
        // progressMessage is the text of the dialog that spans the whole upload chain.
        super(context, cancelable, progressMessage);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onNext(FileModel file) {
        // Urls are added in the order uploads finish; index is handed on so uploadImage picks the
        // next image.
        activity.uploadedImageUrls.add(file.url);
        activity.uploadImage(index);
    }

    /**
     * Left empty so the dialog stays open between chained uploads; the last request in the chain
     * closes it.
     */
    @Override
    public void onCompleted() {

    }
}
