/*
 * Smoothly scrolls the wheel to the y of an item index, which is position times item height:
 * position 3 with itemHeight 40 scrolls to 120.
 */
package com.cyvaria.ziyue.view;

class WheelSmoothScrollRunnable implements Runnable {

    private final WheelView wheelView;

    private final int position;

    WheelSmoothScrollRunnable(WheelView wheelView, int position) {
        this.wheelView = wheelView;
        this.position = position;
    }

    @Override
    public void run() {
        wheelView.smoothScrollTo(0, position * wheelView.itemHeight);
    }
}
