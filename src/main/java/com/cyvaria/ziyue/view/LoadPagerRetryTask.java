/*
 * Runnable form of LoadPagerView.retry, so a retry can be posted or scheduled.
 */
package com.cyvaria.ziyue.view;

final class LoadPagerRetryTask implements Runnable {

    private final LoadPagerView view;

    private LoadPagerRetryTask(LoadPagerView view) {
        this.view = view;
    }

    public static Runnable create(LoadPagerView view) {
        return new LoadPagerRetryTask(view);
    }

    @Override
    public void run() {
        view.retry();
    }
}
