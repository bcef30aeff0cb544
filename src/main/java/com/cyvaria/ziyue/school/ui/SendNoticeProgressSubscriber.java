/*
 * On a successful notice send, shows a toast saying the notice is out and can be withdrawn within
 * ten minutes, sets NoticeActivity.needRefresh and finishes SendNoticeActivity; errors use
 * ProgressSubscriber's handling.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.activity.NoticeActivity;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class SendNoticeProgressSubscriber extends ProgressSubscriber<Object> {

    final SendNoticeActivity activity;

    SendNoticeProgressSubscriber(SendNoticeActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        Toast.makeText(activity, "通知发布成功，你可以在10分中内撤回这条通知", Toast.LENGTH_SHORT).show();
        NoticeActivity.needRefresh = true;
        activity.finish();
    }
}
