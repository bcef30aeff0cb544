/*
 * Requests push tags for the current person through a PushTagsSubscriber, and sends tag sets to
 * JPush. setTags keeps the last requested set in the shared static tags field so RetryHandler can
 * send it again. The result callback clears that field on success or on a non-timeout failure.
 */
package com.cyvaria.ziyue.push.tags;

import android.os.Handler;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cyvaria.ziyue.push.api.PushApiManager;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.Set;

public class PushTags {

    static Set<String> tags;

    static Handler handler = new RetryHandler();

    private static TagAliasCallback callback = new TagAliasResultCallback();

    /**
     * 网络请求服务器tags
     */
    public static void fetchTags() {
        PushApiManager.getInstance().fetchPushTags(new PushTagsSubscriber(), AppUtils.getPersonId());
    }

    /**
     * 设置tags，超时则10s后重试
     */
    public static void setTags(Set<String> tags) {
        PushTags.tags = tags;

        JPushInterface.setTags(AppUtils.getAppContext(), tags, callback);
    }
}
