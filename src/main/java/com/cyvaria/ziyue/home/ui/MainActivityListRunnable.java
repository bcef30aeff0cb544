/*
 * Carries a list to ContactChangeListener.notifyRemovedFromFriends when run, so the call can be
 * posted and run later. The field keeps the list's reference, so changes made to the list before
 * run are seen.
 */
package com.cyvaria.ziyue.home.ui;

import java.util.List;

final class MainActivityListRunnable implements Runnable {

    private final MainActivity.ContactChangeListener activity;
    private final List list;

    private MainActivityListRunnable(MainActivity.ContactChangeListener activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    public static Runnable create(MainActivity.ContactChangeListener activity, List list) {
        return new MainActivityListRunnable(activity, list);
    }

    @Override
    public void run() {
        activity.notifyRemovedFromFriends(list);
    }
}
