/*
 * Copies the server's tag list into a set and hands it to PushTags; a null list leaves the tags
 * untouched.
 */
package com.cyvaria.ziyue.push.tags;

import com.cyvaria.ziyue.http.DefaultSubscriber;

import java.util.HashSet;
import java.util.List;

/**
 * 服务器返回当前账号的推送标签后交给极光推送设置; 出错时不提示
 */
final class PushTagsSubscriber extends DefaultSubscriber<List<String>> {

    @Override
    public void onNext(List<String> tags) {
        if (tags != null) {
            PushTags.setTags(new HashSet<>(tags));
        }
    }
}
