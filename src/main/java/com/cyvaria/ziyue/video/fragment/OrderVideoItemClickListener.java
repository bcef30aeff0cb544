/*
 * Adapts list item clicks into calls on OrderVideoFragment.onVideoItemClick, passing all four
 * arguments unchanged. The constructor is private, so instances come only from create, and each
 * one keeps its fragment for as long as the list holds it.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;
import android.widget.AdapterView;

final class OrderVideoItemClickListener implements AdapterView.OnItemClickListener {

    private final OrderVideoFragment fragment;

    private OrderVideoItemClickListener(OrderVideoFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(OrderVideoFragment fragment) {
        return new OrderVideoItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onVideoItemClick(parent, view, position, id);
    }
}
