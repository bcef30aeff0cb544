/*
 * Stores a received notice detail on the detail activity and binds it to the screen. For forwarded
 * notices it first derives owner, unread and received state from the detail. Afterwards it loads
 * read states, but only for unread, non-system notices the user received.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.NoticeDetailModel;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 通知详情
 *
 */
class NoticeDetailSubscriber extends ProgressSubscriber {
  final NoticeDetailActivity activity;

  NoticeDetailSubscriber(NoticeDetailActivity activity, Context context){
    super(context);
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    showDetail((NoticeDetailModel)o);
  }

  /**
   * 展示数据
   *
   */
  public void showDetail(NoticeDetailModel detail) {
    this.activity.detailModel = detail;

    // Owner and unread state come from the first recipient entry only, and only when that entry
    // exists.
    if (this.activity.isForward){
      if (this.activity.detailModel != null
        && this.activity.detailModel.recv != null
          && this.activity.detailModel.recv.size() > 0
            && this.activity.detailModel.recv.get(0) != null){
          this.activity.ownerPartyId = this.activity.detailModel.recv.get(0).ownerPartyId;
          this.activity.ownerPartyName = this.activity.detailModel.recv.get(0).ownerPartyName;
          this.activity.isUnread = "UNREAD".equals(this.activity.detailModel.recv.get(0).readFlag);
      }

      if (this.activity.detailModel != null
        && this.activity.detailModel.info != null
          && this.activity.detailModel.info.sendPartyId != null){
          // The notice counts as received when its sender is not the current person.
          this.activity.isReceive = !this.activity.detailModel.info.sendPartyId.equals(AppUtils.getPersonId());
      }
    }

    this.activity.bindDetail();

    // Because isReceive is checked first, the notice type is read only once the receive flag is
    // set.
    if (this.activity.isReceive
      && !"SYSTEM_MESSAGE".equals(this.activity.detailModel.info.type)
        && this.activity.isUnread){
        this.activity.loadReadStates();
    }
  }

}
