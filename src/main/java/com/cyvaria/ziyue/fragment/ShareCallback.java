/*
 * Listens for the outcome of a ShareSDK share, and only a completed share has an effect. It
 * fetches the activity detail again using the activityId from fragment.data, which must hold an
 * ActiveModel or the cast throws. Errors and cancellations are ignored.
 */
package com.cyvaria.ziyue.fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.model.ActiveModel;

import java.util.HashMap;

class ShareCallback implements PlatformActionListener {
    final ActivityDetailFragment fragment;

    ShareCallback(ActivityDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
        ActiveService.getInstance().fetchActiveDetail(new ShareActivateSubscriber(this), ((ActiveModel) fragment.data).activityId);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }
}
