/*
 * Connects the bottom detail fragment's fields to its views. bind looks up the pager, the radio
 * group and the toolbar by id in the source view and casts each one to its field's type. unbind
 * clears all three, so the fragment holds no view after its layout is gone.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivityBottomFragment$$ViewBinder<T extends ActivityBottomFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_description, "field 'mVpDescription'");
    target.mVpDescription = finder.castView(view, R.id.vp_description, "field 'mVpDescription'");
    view = finder.findRequiredView(source, R.id.rg_description, "field 'mRgDescription'");
    target.mRgDescription = finder.castView(view, R.id.rg_description, "field 'mRgDescription'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    // The toolbar field is a plain View, so no cast is needed.
    target.mToolBar = view;
  }

  @Override
  public void unbind(T target) {
    target.mVpDescription = null;
    target.mRgDescription = null;
    target.mToolBar = null;
  }
}
