/*
 * Serves as the item-click listener for sort choices, handing the parent, view, position and row
 * id to the discovery fragment's onSortSelected; create returns a new instance bound to that
 * fragment.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class SortListenerFactory implements AdapterView.OnItemClickListener {
  private final DiscoveryFragment fragment;

  private SortListenerFactory(DiscoveryFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(DiscoveryFragment fragment) {
    return new SortListenerFactory(fragment);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    this.fragment.onSortSelected(parent,view,position,id);
  }
}
