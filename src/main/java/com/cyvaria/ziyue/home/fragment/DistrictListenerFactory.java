/*
 * Acts as an item-click listener that passes the parent, view, position and row id of each clicked
 * item straight to the discovery fragment's onDistrictSelected; the static create returns a new
 * instance.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class DistrictListenerFactory implements AdapterView.OnItemClickListener {
  private final DiscoveryFragment fragment;

  private DistrictListenerFactory(DiscoveryFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(DiscoveryFragment fragment) {
    return new DistrictListenerFactory(fragment);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    this.fragment.onDistrictSelected(parent,view,position,id);
  }
}
