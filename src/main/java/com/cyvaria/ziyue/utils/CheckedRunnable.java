/*
 * A Runnable that, when run, sets a captured checked state on a UISwitchButton, letting callers
 * post the change for later.
 */
package com.cyvaria.ziyue.utils;

/**
 * 动画到达一端后稍后设置 UISwitchButton 的开关状态
 */
class CheckedRunnable implements Runnable {

    private final UISwitchButton button;

    private final boolean checked;

    CheckedRunnable(UISwitchButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override
    public void run() {
        button.setChecked(checked);
    }
}
