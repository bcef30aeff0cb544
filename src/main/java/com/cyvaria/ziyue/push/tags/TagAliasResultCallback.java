/*
 * Handles JPush's result for a tag request. Code 0 and any unlisted code clear the pending tags,
 * while code 6002 schedules a retry.
 */
package com.cyvaria.ziyue.push.tags;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.cyvaria.ziyue.utils.AppUtils;

import java.util.Set;

final class TagAliasResultCallback implements TagAliasCallback {

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        String logs;
        System.out.println("gotResult" + tags + ":" + code);
        switch (code) {
            case 0:
                logs = "Set tag and alias success" + tags.size();
                Log.i("PushUtils", logs);
                PushTags.tags = null;
                break;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 10s.";
                Log.i("PushUtils", logs);
                if (AppUtils.isNetworkConnected()) {
                    // Posts what 100 with a delay of 1000 * 10 = 10,000 ms. Without a network
                    // connection nothing is scheduled, and the stored tags are left in place.
                    PushTags.handler.sendMessageDelayed(PushTags.handler.obtainMessage(100, alias), 1000 * 10);
                } else {
                    Log.i("PushUtils", "No network");
                }
                break;
            default:
                logs = "Failed with errorCode = " + code;
                PushTags.tags = null;
                Log.e("PushUtils", logs);
        }
    }
}
