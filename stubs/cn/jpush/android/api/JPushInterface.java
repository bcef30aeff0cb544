// Stand-in for the JPush Android SDK 2.x/3.x API (not served by any registry). No push server is
// reached: setTags answers success (code 0) with the tags set, on the calling thread, and the broadcast
// actions and extras are plain strings a test can put on an Intent for the app's receiver;
// getTags tells a test which tags the device has.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /** The device's tags as last set. */
    private static Set<String> tags = Collections.emptySet();

    private JPushInterface() {
    }

    /** Test hook: the tags the device has now, which decide the pushes it gets. */
    public static synchronized Set<String> getTags() {
        return tags;
    }

    /** Nothing to start: no push connection is made. */
    public static void init(Context context) {
    }

    /** The real SDK counts the screen for its statistics; nothing is counted here. */
    public static void onResume(Context context) {
    }

    /** The real SDK counts the screen for its statistics; nothing is counted here. */
    public static void onPause(Context context) {
    }

    /** Push is never stopped here, so there is nothing to resume. */
    public static void resumePush(Context context) {
    }

    /** Replaces the device's tags and answers on the calling thread with code 0 and the tags now set. */
    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        Set<String> set = newTags == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
        synchronized (JPushInterface.class) {
            tags = set;
        }
        if (callback != null) {
            callback.gotResult(0, null, set);
        }
    }
}
