package com.cyvaria.ziyue;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** What a person sees: the texts a screen shows, and the screen the program opened next. */
public final class Screens {

    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A word laid out with no room (one sized to a picture that is gone) shows nothing.
        boolean noRoom = view.isLaidOut() && !view.isLayoutRequested() && (view.getWidth() == 0 || view.getHeight() == 0);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && !noRoom) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static String show(Activity activity) {
        String line = activity.getClass().getSimpleName() + ": " + texts(activity);
        System.out.println("[screen] " + line);
        return line;
    }

    /** Switches the system to night mode, which rebuilds the screen, as on a phone. */
    public static void switchToNight(ActivityController<? extends Activity> screen) {
        Configuration night = new Configuration(screen.get().getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        screen.configurationChange(night);
    }

    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Taps the screen as a finger does, at the centre of the view, through its window's touch
     * dispatch: only a control that shows there and takes taps gets it.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    /**
     * Drags a finger from the centre of the view by dy pixels (up when negative) in slow steps,
     * through its window's touch dispatch, and lifts it: a scroll view scrolls with no fling.
     */
    public static void drag(View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 20; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 100, MotionEvent.ACTION_MOVE, x, y + dy * step / 20, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 2100, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle(0);
    }

    /** Taps the first shown text that reads word. */
    public static void tap(Activity activity, String word) {
        idle(0);
        View shown = shown(activity.getWindow().getDecorView(), word);
        if (shown == null) {
            throw new AssertionError(word + " does not show on " + show(activity));
        }
        tap(shown);
    }

    /** Taps the first shown text that reads word under root, e.g. a dialog's view (a window of its own). */
    public static void tap(View root, String word) {
        idle(0);
        View shown = shown(root, word);
        if (shown == null) {
            throw new AssertionError(word + " does not show in " + root);
        }
        tap(shown);
    }

    private static View shown(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && view.getWidth() > 0 && view.getHeight() > 0
                && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The least room, in pixels, between the text of one word and the text of the next, left to right along a bar. */
    public static float leastGap(Activity screen, int... words) {
        float least = Float.MAX_VALUE;
        for (int i = 0; i + 1 < words.length; i++) {
            TextView word = (TextView) screen.findViewById(words[i]), next = (TextView) screen.findViewById(words[i + 1]);
            least = Math.min(least, textEdge(next, 0) - textEdge(word, 1));
        }
        return least;
    }

    /** Where a shown word's text starts (side 0) or ends (side 1) in its window. */
    private static float textEdge(TextView word, int side) {
        int[] at = new int[2];
        word.getLocationInWindow(at);
        float start = at[0] + word.getCompoundPaddingLeft();
        return start + (side == 0 ? word.getLayout().getLineLeft(0) : word.getLayout().getLineRight(0));
    }

    public static android.content.Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
