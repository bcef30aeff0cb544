/*
 * Item-click listener for an AdapterView that passes the adapter view, row view, position and id
 * unchanged to the HomeFragment's onArticleClick. The position is the one the AdapterView reports,
 * so any header rows are still counted in it.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class HomeItemClickListener implements AdapterView.OnItemClickListener {
    private final HomeFragment fragment;

    private HomeItemClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static AdapterView.OnItemClickListener create(HomeFragment homeFragment) {
        return new HomeItemClickListener(homeFragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        fragment.onArticleClick(adapterView, view, position, id);
    }
}
