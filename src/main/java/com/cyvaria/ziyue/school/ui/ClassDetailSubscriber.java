/*
 * Handles the class detail response for the class master screen. It stores the class on the
 * activity and shows it, or toasts a failure when the detail or its classInfo is null.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.model.GroupDetail;
import com.cyvaria.ziyue.http.ProgressSubscriber;

/**
 * Loads the class detail for the class master screen and shows it when the response carries
 * classInfo.
 */
class ClassDetailSubscriber extends ProgressSubscriber<GroupDetail> {

    final MasterClassDetailActivity activity;

    ClassDetailSubscriber(MasterClassDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(GroupDetail groupDetail) {
        if (null != groupDetail && null != groupDetail.classInfo) {
            // clazz is assigned before showDetail is called.
            activity.clazz = groupDetail.classInfo;
            activity.showDetail();
        } else {
            // A null detail and a detail without classInfo get the same failure message.
            Toast.makeText(activity.getApplication(), activity.getString(R.string.search_class_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
