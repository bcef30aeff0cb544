package com.cyvaria.ziyue.activity.fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.model.ActiveModel;

import java.util.HashMap;

/**
 * Share result listener: only a completed share does anything; errors and cancels are ignored.
 */
class ActivityShareListener implements PlatformActionListener {

    final ActivityFragment fragment;

    ActivityShareListener(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Once a share succeeds, the activity detail is fetched again for the fragment's current
        // activity; fragment.data must hold an ActiveModel.
        ActiveService.getInstance().fetchActiveDetail(new ActivityShareCallback(this), ((ActiveModel) fragment.data).activityId);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
