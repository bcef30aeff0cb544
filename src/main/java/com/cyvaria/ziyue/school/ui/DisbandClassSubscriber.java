package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.fragment.MyClassFragment;
import com.cyvaria.ziyue.http.ProgressSubscriber;

/**
 * Handles dissolving a class by its master, then closes the detail screen.
 */
class DisbandClassSubscriber extends ProgressSubscriber<String> {

    final MasterClassDetailActivity activity;

    DisbandClassSubscriber(MasterClassDetailActivity activity, Context context, boolean cancelable) {
        super(context, cancelable);
        this.activity = activity;
    }

    @Override
    public void onNext(String result) {
        Toast.makeText(activity, "解散班级成功", Toast.LENGTH_SHORT).show();
        // The class list reloads when shown again, so the dissolved class drops out of it.
        MyClassFragment.needsReload = true;
        // Finished only after the flag is set, so the class list sees it when shown again.
        activity.finish();
    }
}
