/*
 * Passes every item click on the giving list's AdapterView straight to
 * GiveFragment.onChildSelected, with all four arguments unchanged.
 */
package com.cyvaria.ziyue.give.fragment;

import android.view.View;
import android.widget.AdapterView;

final  class GiveFragmentItemClickListener implements  AdapterView.OnItemClickListener {
    private final  GiveFragment fragment;

    private GiveFragmentItemClickListener(GiveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the interface type, and the constructor is private, so callers only ever get this
     * listener through this method.
     */
    public static AdapterView.OnItemClickListener create(GiveFragment fragment) {
        return new GiveFragmentItemClickListener(fragment);
    }

    @Override 
    public void onItemClick(AdapterView parent, android.view.View view, int position, long id) {
        fragment.onChildSelected(parent, view, position, id);
    }
  }
