/*
 * When an email bind request succeeds, shows a success toast, sets RESULT_OK so the screen that
 * opened BindEmailActivity can see the bind happened, and closes it.
 */
package com.cyvaria.ziyue.home.ui;

import android.app.Activity;
import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;

class BindEmailSubscriber extends ProgressSubscriber<Object> {
    final BindEmailActivity activity;

    BindEmailSubscriber(BindEmailActivity bindEmailActivity, Context context, boolean z) {
        super(context, z);
        this.activity = bindEmailActivity;
    }

    @Override
    public void onNext(Object str) {
        activity.showToast("绑定成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
