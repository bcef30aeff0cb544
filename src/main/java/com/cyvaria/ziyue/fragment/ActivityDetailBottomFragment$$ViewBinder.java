/*
 * Fills ActivityDetailBottomFragment's RadioGroup and ViewPager fields from the view tree given as
 * source, and clears them again in unbind.
 */
package com.cyvaria.ziyue.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * ActivityDetailBottomFragment view binding.
 */
public class ActivityDetailBottomFragment$$ViewBinder<T extends com.cyvaria.ziyue.fragment.ActivityDetailBottomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and castView converts the
    // found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rg_activity_detail_description, "field 'mRg_description'");
    target.mRg_description = finder.castView(view, R.id.rg_activity_detail_description, "field 'mRg_description'");
    view = finder.findRequiredView(source, R.id.vp_activity_detail_description, "field 'mVp_descritpion'");
    target.mVp_descritpion = finder.castView(view, R.id.vp_activity_detail_description, "field 'mVp_descritpion'");
  }

  /**
   * Nulling the fields drops the fragment's references to views from the layout that was bound.
   */
  @Override public void unbind(T target) {
    target.mRg_description = null;
    target.mVp_descritpion = null;
  }
}
