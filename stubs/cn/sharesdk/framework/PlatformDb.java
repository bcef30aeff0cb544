// Stand-in for the ShareSDK 2.x framework (not served by any registry): what an authorisation gave, kept in
// memory.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    /** Keys of the values that getToken, getUserId and getUserName read. */
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_USER_NAME = "userName";

    private final Map<String, String> values = new HashMap<>();

    PlatformDb() {
    }

    synchronized void putAll(Map<String, String> newValues) {
        values.putAll(newValues);
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public String getToken() {
        return get(KEY_TOKEN);
    }

    public String getUserId() {
        return get(KEY_USER_ID);
    }

    public String getUserName() {
        return get(KEY_USER_NAME);
    }
}
