/*
 * Item-click listener that passes the parent, clicked view, position and row id to the home
 * fragment's onMaestroClick; instances are built only through the static create method.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;

final class HomeItemClickListener2 implements AdapterView.OnItemClickListener {
  private final HomeFragment fragment;

  private HomeItemClickListener2(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(HomeFragment fragment) {
    return new HomeItemClickListener2(fragment);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    this.fragment.onMaestroClick(parent,view,position,id);
  }
}
