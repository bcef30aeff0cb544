/*
 * After a class is quit, casts the result to String, shows a success toast, sets the static
 * MyClassFragment.needsReload flag and finishes TAndCClassDetailActivity; a non-String result
 * throws ClassCastException in onNext.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.fragment.MyClassFragment;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class TAndCQuitClassSubscriber extends ProgressSubscriber {

    final TAndCClassDetailActivity activity;

    TAndCQuitClassSubscriber(TAndCClassDetailActivity activity, Context context, boolean cancelable) {
        super(context, cancelable);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onQuitSuccess((String) o);
    }

    public void onQuitSuccess(String className) {
        Toast.makeText(activity, "退出班级成功", Toast.LENGTH_SHORT).show();
        MyClassFragment.needsReload = true;
        activity.finish();
    }
}
