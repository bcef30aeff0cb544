/*
 * Passes a received list of children to the notice activity's pull-down selector, first casting
 * the untyped result to a child list with an unchecked cast.
 */
package com.cyvaria.ziyue.activity;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Child;

import java.util.List;

/**
 * 孩子列表
 *
 */
class ChildListSubscriber extends ApiSubscriber {
  final NoticeActivity activity;

  ChildListSubscriber(NoticeActivity activity){
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    showChildList((List<Child>)o);
  }

  /**
   * 展示孩子列表
   *
   */
  public void showChildList(List<Child> list) {
      this.activity.showPullSelect(list);
  }
}
