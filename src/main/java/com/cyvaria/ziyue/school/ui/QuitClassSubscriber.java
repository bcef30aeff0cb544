package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.fragment.MyClassFragment;
import com.cyvaria.ziyue.http.ProgressSubscriber;

/**
 * Handles a subject teacher leaving a class from the class detail screen, then closes it.
 */
class QuitClassSubscriber extends ProgressSubscriber<String> {

    final MasterClassDetailActivity activity;

    QuitClassSubscriber(MasterClassDetailActivity activity, Context context, boolean cancelable) {
        super(context, cancelable);
        this.activity = activity;
    }

    @Override
    public void onNext(String result) {
        Toast.makeText(activity, "退出班级成功", Toast.LENGTH_SHORT).show();
        // Set before finish, so the class list reloads when shown again and the class just left
        // drops out.
        MyClassFragment.needsReload = true;
        activity.finish();
    }
}
