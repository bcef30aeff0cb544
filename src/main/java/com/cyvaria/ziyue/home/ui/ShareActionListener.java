/*
 * Reacts to ShareSDK share results. After a successful share, it reports to the server according
 * to what was shared. Errors and cancellations are ignored.
 */
package com.cyvaria.ziyue.home.ui;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.cyvaria.ziyue.home.api.PrizeService;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.model.ShareModel;
import com.cyvaria.ziyue.model.ShareType;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final MainActivity.JsBridge activity;
    final ShareModel shareModel;

    ShareActionListener(MainActivity.JsBridge context, ShareModel shareModel) {
        this.activity = context;
        this.shareModel = shareModel;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        // A null shareType counts as an activity share, but only when activityId is non-empty. An
        // EXAM share calls sharePrize whatever activityId holds, and WebViewReloadSubscriber
        // reloads the page once the server answers. An ACTIVITY share with an empty activityId
        // does nothing.
        if (!TextUtils.isEmpty(shareModel.activityId) && (shareModel.shareType == ShareType.ACTIVITY || shareModel.shareType == null)) {
            ActiveService.getInstance().fetchActiveDetail(new ShareActivityIdSubscriber(this), shareModel.activityId);
        } else if (shareModel.shareType == ShareType.EXAM) {
            PrizeService.getInstance().sharePrize(new WebViewReloadSubscriber(this));
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }
}
