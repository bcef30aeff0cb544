/*
 * On a successful read-mark response, flags the notice list to refresh; the response body itself
 * is ignored.
 */
package com.cyvaria.ziyue.activity;

import com.cyvaria.ziyue.http.ApiSubscriber;

class NoticeReadSubscriber extends ApiSubscriber<Object> {
  final NoticeDetailActivity activity;

  NoticeReadSubscriber(NoticeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    NoticeActivity.needRefresh = true;
  }
}
