/*
 * Forwards clicks on any view it is attached to into LoadPagerView.onViewClick, along with that
 * view.
 */
package com.cyvaria.ziyue.view;

import android.view.View;

final class LoadPagerClickListener implements View.OnClickListener {

    private final LoadPagerView view;

    private LoadPagerClickListener(LoadPagerView view) {
        this.view = view;
    }

    public static View.OnClickListener create(LoadPagerView view) {
        return new LoadPagerClickListener(view);
    }

    @Override
    public void onClick(View v) {
        view.onViewClick(v);
    }
}
