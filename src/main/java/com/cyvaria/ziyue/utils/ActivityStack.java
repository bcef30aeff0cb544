/*
 * Tracks open activities in one process-wide stack so callers can finish a single activity, the
 * oldest activity of a class, everything above a class, everything except a class, or all of them.
 * Activities enter through pushActivity and leave through removeActivity or the finishing methods,
 * and the last pushed activity counts as the top. The stack is static, created on the first push
 * and set back to null by finishAllActivities, so every method first checks it for null or empty.
 */
package com.cyvaria.ziyue.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    private static ActivityStack instance;
    /**
     * Shared by every caller through the static field; null until the first push and again after
     * finishAllActivities clears it.
     */
    private static Stack<Activity> activityStack;

    /**
     * 单例模式
     */
    public static ActivityStack getInstance() {
        // Created lazily on first use; the instance holds no state of its own, since all methods
        // work on the static stack.
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            if (activityStack != null && !activityStack.empty()) {
                // Removal uses equals and takes out only the first matching entry, so an activity
                // pushed twice leaves one copy behind.
                activityStack.remove(activity);
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivityByClass(Class<?> cls) {
        if (cls == null) {
            return;
        }

        if (activityStack == null || activityStack.empty()) {
            return;
        }

        Iterator<Activity> iterator = activityStack.iterator();
        Activity appActivity;
        while (iterator.hasNext()) {
            appActivity = iterator.next();
            // Only an exact class match counts, so subclasses are skipped; the loop runs from the
            // oldest entry and stops at the first match, which stays in the stack until it is
            // removed separately.
            if (appActivity.getClass().equals(cls)) {
                appActivity.finish();
                break;
            }
        }
    }

    /**
     * 获取栈顶的Activity
     */
    public Activity getTopActivity() {
        if (activityStack == null || activityStack.empty()) {
            return null;
        }
        // lastElement is the most recently pushed activity, because pushActivity appends at the
        // end.
        return activityStack.lastElement();
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        if (activityStack != null && !activityStack.empty()) {
            // Walks by index over a size fixed before the loop; nothing is removed inside it, so
            // the indices stay valid.
            int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                Activity activity = activityStack.elementAt(i);
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }

        if (activityStack != null && !activityStack.empty()) {
            activityStack.clear();
            // Nulling the field makes the next pushActivity start a fresh stack.
            activityStack = null;
        }
    }

    /**
     * 将当前Activity推入栈中
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // No duplicate check, so pushing the same activity twice stores it twice.
        activityStack.add(activity);
    }

    /**
     * 将Activity移出栈(不结束它), 在其销毁时调用
     */
    public void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束除指定类之外的所有Activity
     */
    public void finishOthers(Class<?> cls) {
        if (activityStack == null || activityStack.empty()) {
            return;
        }
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Every activity not of cls is finished and removed through the iterator, which avoids
            // a ConcurrentModificationException; with a null cls, equals is always false, so
            // everything goes.
            if (!activity.getClass().equals(cls)) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                iterator.remove();
            }
        }
    }

    /**
     * 结束某Activity之上的Activities
     */
    public void finishActivitiesAboveClass(Class<?> cls) {
        // Each pass finishes and removes the current top, so the loop ends at the first activity
        // of cls counted from the top, or once the stack is empty if no such activity exists.
        for (; ; ) {
            Activity topActivity = getTopActivity();
            if (topActivity == null || topActivity.getClass().equals(cls)) {
                break;
            }
            finishActivity(topActivity);
        }
    }

    public void finishActivities(Class<?>... classes) {
        if (classes == null || classes.length == 0) {
            return;
        }
        for (Class<?> aClass : classes) {
            // Each class finishes at most one activity, its oldest instance in the stack.
            finishActivityByClass(aClass);
        }
    }
}
