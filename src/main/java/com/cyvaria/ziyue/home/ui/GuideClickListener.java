/*
 * Passes each click on to the guide pager adapter's finishGuide, along with the clicked view. The
 * constructor is private, so instances come only from create, which returns a plain click
 * listener.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;

final class GuideClickListener implements View.OnClickListener {

    private final GuideActivity.GuidePagerAdapter listener;

    private GuideClickListener(GuideActivity.GuidePagerAdapter listener) {
        this.listener = listener;
    }

    public static View.OnClickListener create(GuideActivity.GuidePagerAdapter adapter) {
        return new GuideClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        listener.finishGuide(v);
    }
}
