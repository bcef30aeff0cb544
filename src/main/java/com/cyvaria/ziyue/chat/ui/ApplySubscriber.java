/*
 * Receives a loaded Apply, stores it on the detail activity and has that activity render it with
 * showApplyInfo.
 */
package com.cyvaria.ziyue.chat.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Apply;

class ApplySubscriber extends ProgressSubscriber {
    final ClassApplyDetailActivity activity;

    ApplySubscriber(ClassApplyDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // A value that is not an Apply throws ClassCastException here.
        applyLoaded((Apply) o);
    }

    public void applyLoaded(Apply apply) {
        activity.apply = apply;
        activity.showApplyInfo();
    }
}
