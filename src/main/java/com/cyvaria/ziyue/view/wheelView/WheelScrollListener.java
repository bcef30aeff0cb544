package com.cyvaria.ziyue.view.wheelView;

/**
 * Told when the current item of a wheel changes, by a drag or by setCurrentItem.
 */
public interface WheelScrollListener {
    /**
     * During a drag the item changes one step at a time. On a cyclic wheel, 11 to 0 is one step.
     */
    void onWheelChanged(WheelViewTime wheel, int oldValue, int newValue);
}
