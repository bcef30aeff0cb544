/*
 * Shows a fetched class's details on TAndCClassDetailActivity: a result with classInfo is stored
 * and displayed, while a null result or missing classInfo only shows the search_class_fail toast.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.model.GroupDetail;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class TAndCClassDetailSubscriber extends ProgressSubscriber {

    final TAndCClassDetailActivity activity;

    TAndCClassDetailSubscriber(TAndCClassDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showClassDetail((GroupDetail) o);
    }

    public void showClassDetail(GroupDetail groupDetail) {
        if (null != groupDetail && null != groupDetail.classInfo) {
            activity.classInfo = groupDetail.classInfo;
            activity.showClassInfo();
        } else {
            // The failure toast is built on the application context rather than on the activity
            // itself.
            Toast.makeText(activity.getApplication(), activity.getString(R.string.search_class_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
