/*
 * Butter Knife binder that looks up the tab indicator and the pager by id in the source, casts
 * each to its field's type and assigns it to the target activity. unbind clears both fields.
 */
package com.cyvaria.ziyue.order.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.viewpagerindicator.TabPageIndicator;

public class OrderVideoTagActivity$$ViewBinder<T extends OrderVideoTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent, so a layout without
    // tpi_video or vp_video fails at bind time.
    view = finder.findRequiredView(source, R.id.tpi_video, "field 'mTpi_video'");
    target.mTpi_video = finder.castView(view, R.id.tpi_video, "field 'mTpi_video'");
    view = finder.findRequiredView(source, R.id.vp_video, "field 'mVp_video'");
    target.mVp_video = finder.castView(view, R.id.vp_video, "field 'mVp_video'");
  }

  @Override public void unbind(T target) {
    target.mTpi_video = null;
    target.mVp_video = null;
  }
}
