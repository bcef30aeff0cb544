/*
 * Reacts to meta tags read from a competition detail page. When the page is a competition, it
 * stores the title and business id on the activity. It then turns on comments, the add button,
 * enrolment info and a volume-specific setup, each only when its own tag says so.
 */
package com.cyvaria.ziyue.activity;

import android.text.TextUtils;

import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MetaTags;

import java.util.HashMap;

/**
 * 竞赛详情页元标签回调
 */
class MatchDetailCallback implements MetaTags.MetaCallback {

    final MatchDetailActivity activity;

    MatchDetailCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMetaLoaded(HashMap<String, String> map) {
        // Pages that are not competitions are ignored, and the pending fields keep their previous
        // values.
        if (MetaTags.isCompetition(map)) {
            activity.pendingTitle = MetaTags.getBt(map);
            activity.pendingContent = MetaTags.getBid(map);
            if (MetaTags.isCommentEnabled(map)) {
                activity.jsBridge.setBusinessIdAndTarget(activity.pendingContent, activity.pendingTitle);
            }
            if (MetaTags.isShareEnabled(map)) {
                AppUtils.postRunnable(new ShowAddViewRunnable(this));
            }
            if (MetaTags.isEnrollEnabled(map)) {
                activity.jsBridge.setBusinessIdAndTarget(activity.pendingContent, activity.pendingTitle);
                activity.requestActivityInfo(activity.pendingContent);
            }
            // An empty or null volume skips the volume-specific setup.
            String volume = MetaTags.getEnrollVolume(map);
            if (!TextUtils.isEmpty(volume)) {
                activity.jsBridge.setBusinessIdAndType(activity.pendingContent, volume);
                activity.handleUrlPair(activity.pendingContent, volume);
            }
        }
    }
}
