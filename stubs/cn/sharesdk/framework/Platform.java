// Stand-in for the ShareSDK 2.x framework (not served by any registry): one sign-in/share platform.
// It reaches no network and no client app: authorize() and share() answer with the outcome a test
// set through ShareSDK.setNextComplete/setNextError/setNextCancel, and without one with onError
// (as the real SDK does when the platform's client or the network is not there).
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    static final int ACTION_AUTHORIZING = 1;
    static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** true: authorise through the web page, false: through the platform's client app (SSO). */
    public void SSOSetting(boolean disableSSO) {
        ssoDisabled = disableSSO;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void authorize() {
        answer(ACTION_AUTHORIZING);
    }

    /** Shares the given parameters (title, text, url, ...); used by OnekeyShare. Nothing is posted. */
    public void share(HashMap<String, Object> params) {
        answer(ACTION_SHARE);
    }

    private void answer(int action) {
        ShareSDK.Outcome outcome = ShareSDK.takeOutcome(name);
        PlatformActionListener l = listener;
        if (outcome == null) {
            if (l != null) {
                l.onError(this, action, new IllegalStateException(
                        name + ": no client app and no network (" + (ssoDisabled ? "web" : "SSO") + " authorisation)"));
            }
        } else if (outcome.error != null) {
            if (l != null) {
                l.onError(this, action, outcome.error);
            }
        } else if (outcome.cancelled) {
            if (l != null) {
                l.onCancel(this, action);
            }
        } else {
            if (outcome.dbValues != null) {
                db.putAll(outcome.dbValues);
            }
            if (l != null) {
                l.onComplete(this, action, new HashMap<>(outcome.res));
            }
        }
    }
}
