/*
 * Click listener tied to one Recommend given at creation. Each click sends that Recommend and the
 * clicked view to the HomeFragment's onRecommendClick, so the fragment gets the item directly
 * rather than looking it up from the view.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;

import com.cyvaria.ziyue.model.Recommend;

final class HomeRecommendClickListener implements View.OnClickListener {
    private final HomeFragment fragment;
    private final Recommend recommend;

    private HomeRecommendClickListener(HomeFragment homeFragment, Recommend recommend) {
        this.fragment = homeFragment;
        this.recommend = recommend;
    }

    public static View.OnClickListener create(HomeFragment homeFragment, Recommend recommend) {
        return new HomeRecommendClickListener(homeFragment, recommend);
    }

    @Override
    public void onClick(View view) {
        fragment.onRecommendClick(recommend, view);
    }
}
