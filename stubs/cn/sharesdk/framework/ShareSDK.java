// Stand-in for the ShareSDK 2.x framework (not served by any registry): the platforms, kept in memory,
// and the test hooks that decide what the next authorisation or share on a platform answers.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();
    private static final Map<String, Outcome> outcomes = new HashMap<>();

    private ShareSDK() {
    }

    /** Nothing to set up: the platforms live in memory and reach no server. */
    public static void initSDK(Context context) {
    }

    /** The one Platform of that name, or null for a platform this app has not configured. */
    public static synchronized Platform getPlatform(String name) {
        if (!Wechat.NAME.equals(name) && !WechatMoments.NAME.equals(name)
                && !QQ.NAME.equals(name) && !SinaWeibo.NAME.equals(name)) {
            return null;
        }
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    /**
     * Test hook: the next authorize() or share on the named platform completes. dbValues (may be null) go
     * into its PlatformDb (keys PlatformDb.KEY_TOKEN, KEY_USER_ID, KEY_USER_NAME, or any other such as
     * "unionid"); res (may be null) is the map handed to onComplete.
     */
    public static synchronized void setNextComplete(String platformName, Map<String, String> dbValues,
                                                    HashMap<String, Object> res) {
        Outcome outcome = new Outcome();
        outcome.dbValues = dbValues == null ? null : new HashMap<>(dbValues);
        outcome.res = res == null ? new HashMap<String, Object>() : new HashMap<>(res);
        outcomes.put(platformName, outcome);
    }

    /** Test hook: the next authorize() or share on the named platform fails with t. */
    public static synchronized void setNextError(String platformName, Throwable t) {
        Outcome outcome = new Outcome();
        outcome.error = t;
        outcomes.put(platformName, outcome);
    }

    /** Test hook: the user cancels the next authorize() or share on the named platform. */
    public static synchronized void setNextCancel(String platformName) {
        Outcome outcome = new Outcome();
        outcome.cancelled = true;
        outcomes.put(platformName, outcome);
    }

    static synchronized Outcome takeOutcome(String platformName) {
        return outcomes.remove(platformName);
    }

    static final class Outcome {
        Map<String, String> dbValues;
        HashMap<String, Object> res;
        Throwable error;
        boolean cancelled;
    }
}
