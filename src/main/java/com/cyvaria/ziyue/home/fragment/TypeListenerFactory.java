/*
 * Serves as the item-click listener for type choices, handing the parent, view, position and row
 * id to the discovery fragment's onTypeSelected; create returns a new instance bound to that
 * fragment.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class TypeListenerFactory implements AdapterView.OnItemClickListener {
  private final DiscoveryFragment fragment;

  private TypeListenerFactory(DiscoveryFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(DiscoveryFragment fragment) {
    return new TypeListenerFactory(fragment);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    this.fragment.onTypeSelected(parent,view,position,id);
  }
}
