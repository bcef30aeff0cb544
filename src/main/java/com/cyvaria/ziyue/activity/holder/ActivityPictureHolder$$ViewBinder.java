/*
 * Connects the picture row holder to its layout: bind looks up the image view by id in the source
 * and stores it in mIvPic, and unbind clears that field again.
 */
package com.cyvaria.ziyue.activity.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivityPictureHolder$$ViewBinder<T extends ActivityPictureHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_activity_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_item_activity_pic, "field 'mIvPic'");
  }

  @Override public void unbind(T target) {
    target.mIvPic = null;
  }
}
