/*
 * Closes the class apply detail activity when the request emits a value, after setting the static
 * NewClassActivity.needRefresh flag.
 */
package com.cyvaria.ziyue.chat.ui;

import android.content.Context;

import com.cyvaria.ziyue.activity.NewClassActivity;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class ClassApplyFinishSubscriber extends ProgressSubscriber<Object> {
    final ClassApplyDetailActivity activity;

    ClassApplyFinishSubscriber(ClassApplyDetailActivity activity, Context context, boolean showProgress) {
        super(context, showProgress);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // Every emitted value, null included, is handled the same way.
        NewClassActivity.needRefresh = true;
        activity.finish();
    }
}
