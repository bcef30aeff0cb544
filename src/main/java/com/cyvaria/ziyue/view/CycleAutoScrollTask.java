/*
 * Acts as the timer tick for CycleView auto scrolling; it only chooses between a scroll message
 * and a wait message and leaves the work to the view's handler.
 */
package com.cyvaria.ziyue.view;

/**
 * 自动滚动任务
 */
class CycleAutoScrollTask implements Runnable {

    private final CycleView cycleView;

    CycleAutoScrollTask(CycleView cycleView) {
        this.cycleView = cycleView;
    }

    @Override
    public void run() {
        // 不可用或不允许自动滚动
        if (cycleView.context == null || !cycleView.autoScroll) {
            return;
        }
        // Scrolls once the last scroll is within 500 ms of being due: with an interval of 3000,
        // 2600 ms elapsed scrolls and 1000 ms elapsed waits.
        if (System.currentTimeMillis() - cycleView.lastScrollTime > cycleView.interval - 500) {
            cycleView.handler.sendEmptyMessage(cycleView.scrollMessage);
        } else {
            cycleView.handler.sendEmptyMessage(cycleView.waitMessage);
        }
    }
}
