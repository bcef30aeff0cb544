/*
 * Item-click listener that keeps a list captured at creation. On each row tap it passes that list,
 * with the adapter view, row view, position and id, to the HomeFragment's onActivityItemClick. The
 * field holds the same list object that was passed in, so changes made to it later are seen at
 * click time.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class HomeListItemClickListener implements AdapterView.OnItemClickListener {
    private final HomeFragment fragment;
    private final List items;

    private HomeListItemClickListener(HomeFragment homeFragment, List list) {
        this.fragment = homeFragment;
        this.items = list;
    }

    public static AdapterView.OnItemClickListener create(HomeFragment homeFragment, List list) {
        return new HomeListItemClickListener(homeFragment, list);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        fragment.onActivityItemClick(items, adapterView, view, position, id);
    }
}
