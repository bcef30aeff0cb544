/*
 * Share SDK callback for a shared activity model. After a share completes on any platform, it
 * requests that activity's detail by id. The subscriber it passes does nothing with the response,
 * and cancel and error are ignored.
 */
package com.cyvaria.ziyue.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.model.ActiveModel;

import java.util.HashMap;

/**
 * 分享回调
 *
 */
class ShareActionListener implements PlatformActionListener {
  final com.cyvaria.ziyue.activity.MatchDetailActivity.JsBridge outer;
  final ActiveModel activity;

  ShareActionListener(com.cyvaria.ziyue.activity.MatchDetailActivity.JsBridge outer, ActiveModel activity){
    this.outer = outer;
    this.activity = activity;
  }

  @Override
  public void onCancel(Platform platform, int i) {

  }

  @Override
  public void onComplete(Platform platform, int id, HashMap<String, Object> hashMap) {
    ActiveService.getInstance().fetchActiveDetail(new ShareSubscriber(this), this.activity.activityId);
  }

  @Override
  public void onError(Platform platform, int i, Throwable throwable) {

  }
}
