/*
 * Adapts an Activity into a CycleView banner click listener: each banner click is passed to the
 * static CycleView.handleBannerClick along with that Activity.
 */
package com.cyvaria.ziyue.view;

import android.app.Activity;
import android.view.View;

import com.cyvaria.ziyue.model.Banner;

final class BannerClickListenerFactory implements CycleView.OnBannerClickListener {

    private final Activity activity;

    private BannerClickListenerFactory(Activity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so listeners are made here; each call returns a new listener
     * bound to the given Activity.
     */
    public static CycleView.OnBannerClickListener create(Activity activity) {
        return new BannerClickListenerFactory(activity);
    }

    @Override
    public void onBannerClick(Banner data, int position, View v) {
        CycleView.handleBannerClick(activity, data, position, v);
    }

}
