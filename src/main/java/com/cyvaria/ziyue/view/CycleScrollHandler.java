/*
 * Handles CycleView's scroll and wait messages: it moves the banner forward a page and re-arms the
 * auto scroll task, keeping one pending copy.
 */
package com.cyvaria.ziyue.view;

import android.os.Handler;
import android.os.Message;

/**
 * 滚动处理器
 */
class CycleScrollHandler extends Handler {

    private final CycleView owner;

    CycleScrollHandler(CycleView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 平滑滚动
        if (msg.what == owner.scrollMessage && owner.items.size() > 0) {
            if (!owner.isScrolling) {
                // Wraps to the first page: with 5 items, position 4 moves to 0.
                int nextIndex = (owner.currentPosition + 1) % owner.items.size();
                owner.viewPager.scrollToItem(nextIndex, true);
            }
            // The time is stamped even when a scroll is already in progress and the page does not
            // move.
            owner.lastScrollTime = System.currentTimeMillis();
            //重置轮询时间
            owner.handler.removeCallbacks(owner.autoScrollTask);
            owner.handler.postDelayed(owner.autoScrollTask, owner.interval);
        }
        // 重置定时器时才会运行此逻辑
        else if (msg.what == owner.waitMessage && owner.items.size() > 0) {
            owner.handler.removeCallbacks(owner.autoScrollTask);
            owner.handler.postDelayed(owner.autoScrollTask, owner.interval);
        }
    }
}
