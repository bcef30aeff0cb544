// Stand-in for the JPush Android SDK 2.x/3.x API (not served by any registry): the answer to setTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
