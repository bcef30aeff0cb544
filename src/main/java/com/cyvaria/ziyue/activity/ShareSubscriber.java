/*
 * Receives the detail response requested after a share and discards it, since onNext does nothing.
 */
package com.cyvaria.ziyue.activity;

import com.cyvaria.ziyue.http.DefaultSubscriber;

/**
 * 分享回调
 *
 */
class ShareSubscriber extends DefaultSubscriber<Object> {
  final ShareActionListener outer;

  ShareSubscriber(ShareActionListener outer){
    this.outer = outer;
  }

  @Override
  public void onNext(Object o) {

  }
}
