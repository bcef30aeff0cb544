/*
 * Forwards grid item clicks to GiftListFragment.onGiftItemClick with all four arguments unchanged.
 * Instances come only from create, because the constructor is private.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.view.View;
import android.widget.AdapterView;

final class GiftItemClickListener implements AdapterView.OnItemClickListener {

    private final GiftListFragment listFragment;

    private GiftItemClickListener(GiftListFragment listFragment) {
        this.listFragment = listFragment;
    }

    public static AdapterView.OnItemClickListener create(GiftListFragment listFragment) {
        return new GiftItemClickListener(listFragment);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listFragment.onGiftItemClick(parent, view, position, id);
    }
}
