// Stand-in for the ZXing Android client module (compiled into the app, not served by any registry): closes
// the scanner screen after five minutes without a scan (timed on the main looper).
package com.google.zxing.client.android.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishActivity;
    private boolean shutDown;

    public InactivityTimer(final Activity activity) {
        finishActivity = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    /** Restarts the countdown. */
    public synchronized void onActivity() {
        handler.removeCallbacks(finishActivity);
        if (!shutDown) {
            handler.postDelayed(finishActivity, INACTIVITY_DELAY_MS);
        }
    }

    public synchronized void onPause() {
        handler.removeCallbacks(finishActivity);
    }

    /**
     * Battery state is ignored; ZXing's timer stops while the device charges.
     */
    public void onResume() {
        onActivity();
    }

    public synchronized void shutdown() {
        shutDown = true;
        handler.removeCallbacks(finishActivity);
    }
}
