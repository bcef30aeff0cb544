/*
 * Handles a successful notice retraction: it shows a short confirmation toast, marks the notice
 * list for refresh and closes the detail screen. The toast uses the application context because
 * the activity finishes right after.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.http.ProgressSubscriber;

/**
 * 撤回消息
 *
 */
class RetractNoticeSubscriber extends ProgressSubscriber<Object> {
  final NoticeDetailActivity activity;

  RetractNoticeSubscriber(NoticeDetailActivity activity, Context context, boolean progress){
    super(context, progress);
    this.activity = activity;
  }
  @Override
  public void onNext(Object o) {
    Toast.makeText(this.activity.getApplication(), "撤回成功", Toast.LENGTH_SHORT).show();
    NoticeActivity.needRefresh = true;
    this.activity.finish();
  }
}
