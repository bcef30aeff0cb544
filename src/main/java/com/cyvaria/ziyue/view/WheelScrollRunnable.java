/*
 * Snaps the wheel one item past the partial scroll offset and selects that next item.
 */
package com.cyvaria.ziyue.view;

/**
 * 平滑滚动时向后移动
 */
class WheelScrollRunnable implements Runnable {

    private final WheelScrollChecker holder;

    private final int offset; // 滚动的距离

    private final int index;

    WheelScrollRunnable(WheelScrollChecker holder, int offset, int index) {
        this.holder = holder;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void run() {
        // With initialY 250, offset 50 and itemHeight 100, the target is 300, the top of the next
        // item.
        holder.wheelView.smoothScrollTo(0, holder.wheelView.initialY - offset + holder.wheelView.itemHeight);

        // Set before notifySelected so that listeners see the new index.
        holder.wheelView.selectedIndex = index + holder.wheelView.offset + 1;

        holder.wheelView.notifySelected();
    }
}
