/*
 * Runnable that holds one LiveGift and passes it to LiveActivity.showGift when run, so showing the
 * gift can be posted or delayed as a task.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.model.LiveGift;

final class GiftRunnable implements Runnable {
    private final LiveActivity activity;
    private final LiveGift gift;

    private GiftRunnable(LiveActivity activity, LiveGift gift) {
        this.activity = activity;
        this.gift = gift;
    }

    public static Runnable create(LiveActivity activity, LiveGift gift) {
        return new GiftRunnable(activity, gift);
    }

    @Override
    public void run() {
        activity.showGift(gift);
    }
}
