/*
 * Wraps a CycleView.BannerAdapter as a click listener, so each item view click reaches the
 * adapter's handleItemClick along with the clicked view.
 */
package com.cyvaria.ziyue.view;

import android.view.View;

final class CycleItemClickFactory implements View.OnClickListener {

    private final CycleView.BannerAdapter owner;

    private CycleItemClickFactory(CycleView.BannerAdapter owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(CycleView.BannerAdapter owner) {
        return new CycleItemClickFactory(owner);
    }

    @Override
    public void onClick(View v) {
        owner.handleItemClick(v);
    }
}
