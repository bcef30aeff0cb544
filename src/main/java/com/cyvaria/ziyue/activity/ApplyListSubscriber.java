/*
 * Receives an enrolment list result and puts it into the new-class activity's list view. Each
 * result replaces the activity's adapter with a fresh one built from the result's items.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;

import com.cyvaria.ziyue.adapter.NewClassAdapter;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Apply;
import com.cyvaria.ziyue.model.HttpListResult;

/**
 * 报名列表
 *
 */
class ApplyListSubscriber extends ProgressSubscriber {
  final NewClassActivity activity;

  ApplyListSubscriber(NewClassActivity activity, Context context){
    super(context);
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    showApplyList((HttpListResult<Apply>)o);
  }

  /**
   * 展示报名列表
   *
   */
  public void showApplyList(HttpListResult<Apply> list) {
    // A null result leaves the current adapter and list untouched.
    if (list!= null){
      this.activity.classAdapter = new NewClassAdapter(this.activity, list.list);
      this.activity.mLv_class.setAdapter(this.activity.classAdapter);
    }
  }
}
