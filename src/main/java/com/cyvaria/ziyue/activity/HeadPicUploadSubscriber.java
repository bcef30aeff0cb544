/*
 * Handles the string path returned by a head picture upload that runs behind a progress
 * subscriber. The path is written under the head_pic key and passed to the activity's person DAO
 * as an update for the current person id.
 */
package com.cyvaria.ziyue.activity;

import android.content.ContentValues;
import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

class HeadPicUploadSubscriber extends ProgressSubscriber {
    final UserinfoActivity activity;

    HeadPicUploadSubscriber(UserinfoActivity activity, Context context, boolean cancelable, String message) {
        super(context, cancelable, message);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        String picPath = (String) o;
        handleHeadPic(picPath);
    }

    public void handleHeadPic(String picPath) {
        // Only the head_pic key is put, so the update carries no other fields.
        ContentValues cv = new ContentValues();
        cv.put("head_pic", picPath);
        // AppUtils.getPersonId() picks the row to update.
        activity.personDao.updateById(AppUtils.getPersonId(), cv);
    }
}
