/*
 * Click handler for a photo's checkbox that forwards the clicked box, the photo and its position
 * to the owning adapter's listener.
 */
package com.cyvaria.ziyue.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.cyvaria.ziyue.utils.ImageItem;

/**
 * 已选择一张图片时回调
 */

class PhotoCheckClickListener implements View.OnClickListener {
  final PhotoPickAdapter owner;
  final ImageItem photo;
  final int position;

  PhotoCheckClickListener(PhotoPickAdapter owner, ImageItem photo, int position) {
    this.owner = owner;
    this.photo = photo;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The adapter's listener must be set before any click, and v must be the CheckBox this handler
    // was attached to.
    owner.listener.onCheck((CheckBox) v, photo, position);
  }
}
