/*
 * After a homework withdrawal succeeds, shows a toast on the application context, sets
 * HomeworkActivity.needRefresh and finishes HomeworkDetailActivity; errors keep
 * ProgressSubscriber's handling.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.http.ProgressSubscriber;

class WithdrawHomeworkSubscriber extends ProgressSubscriber<Object> {

    final HomeworkDetailActivity activity;

    WithdrawHomeworkSubscriber(HomeworkDetailActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        Toast.makeText(activity.getApplication(), "撤回成功", Toast.LENGTH_SHORT).show();
        HomeworkActivity.needRefresh = true;
        activity.finish();
    }
}
