/*
 * Handles the server's reply when a broadcast is opened. A LiveInfo with a publish URL sets the
 * live id and chat group id, gives the URL to the streaming profile, applies the profile to the
 * streaming manager and calls initStatusBar. A null result or an empty URL shows a failure toast
 * instead, as does a malformed URL.
 */
package com.cyvaria.ziyue.live.ui;

import android.content.Context;
import android.text.TextUtils;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.LiveInfo;

import java.net.URISyntaxException;

class PublishInfoSubscriber extends ProgressSubscriber {
    final LiveActivity activity;

    PublishInfoSubscriber(LiveActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        applyPublishInfo((LiveInfo) o);
    }

    public void applyPublishInfo(LiveInfo info) {
        if (info != null && !TextUtils.isEmpty(info.publishUrl)) {
            try {
                // The live id and groupId are stored before the URL is parsed, so they stay set
                // even if parsing fails.
                activity.liveInfo.currentLiveId = info.currentLiveId;
                activity.groupId = info.groupId;
                // Throws URISyntaxException for a malformed URL; initStatusBar is then
                // skipped.
                activity.streamingProfile.setPublishUrl(info.publishUrl);
                // The profile is applied to the manager only after its publish URL has been set.
                activity.streamingManager.setStreamingProfile(activity.streamingProfile);
                activity.initStatusBar();
            } catch (URISyntaxException e) {
                e.printStackTrace();
                activity.showToast("开启直播失败，请重试");
            }
        } else {
            activity.showToast("开启直播失败，请重试");
        }
    }
}
