/*
 * Snaps the wheel back over the partial scroll offset to the current item and selects it.
 */
package com.cyvaria.ziyue.view;

/**
 * 平滑滚动时向前移动
 */

class WheelScrollToRunnable implements Runnable {

    private final WheelScrollChecker holder;

    private final int offset; // 滚动的距离

    private final int index;

    WheelScrollToRunnable(WheelScrollChecker holder, int offset, int index) {
        this.holder = holder;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void run() {
        // With initialY 250 and offset 50, the target is 200; unlike WheelScrollRunnable, there is
        // no extra itemHeight and no +1 on the index.
        holder.wheelView.smoothScrollTo(0, holder.wheelView.initialY - offset);

        holder.wheelView.selectedIndex = index + holder.wheelView.offset;

        holder.wheelView.notifySelected();
    }
}
