/*
 * Makes the match detail screen's add button visible, reaching the activity through the meta-tag
 * callback that posted it.
 */
package com.cyvaria.ziyue.activity;

/**
 * 显示添加按钮
 *
 */
class ShowAddViewRunnable implements Runnable {

    final MatchDetailCallback outer;

    ShowAddViewRunnable(MatchDetailCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.activity.mIvAdd.setVisibility(android.view.View.VISIBLE);
    }
}
