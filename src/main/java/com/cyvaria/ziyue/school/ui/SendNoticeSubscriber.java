/*
 * Final notice send with no dialog of its own: on success it first dismisses the shared
 * uploadSubscriber dialog, then toasts, sets NoticeActivity.needRefresh and finishes; on error it
 * dismisses the dialog before ApiSubscriber's handling.
 */
package com.cyvaria.ziyue.school.ui;

import android.widget.Toast;

import com.cyvaria.ziyue.activity.NoticeActivity;
import com.cyvaria.ziyue.http.ApiSubscriber;

class SendNoticeSubscriber extends ApiSubscriber<Object> {

    final SendNoticeActivity activity;

    SendNoticeSubscriber(SendNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        activity.uploadSubscriber.dismissProgress();
        Toast.makeText(activity, "通知发布成功，你可以在10分中内撤回这条通知", Toast.LENGTH_SHORT).show();
        NoticeActivity.needRefresh = true;
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        activity.uploadSubscriber.dismissProgress();
        super.onError(e);
    }
}
