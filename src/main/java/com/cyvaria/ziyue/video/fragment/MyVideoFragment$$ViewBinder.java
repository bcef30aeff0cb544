/*
 * Connects MyVideoFragment to its tab indicator and view pager and lets them go again. bind looks
 * up each required view by id and casts it into its field. unbind sets both fields back to null.
 */
package com.cyvaria.ziyue.video.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.viewpagerindicator.TabPageIndicator;

public class MyVideoFragment$$ViewBinder<T extends MyVideoFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // The field description is passed so that, if the view is missing from the layout,
      // ButterKnife can name the field in the error it raises.
      view = finder.findRequiredView(source, R.id.tpi_video, "field 'mTpiVideo'");
      target.mTpiVideo = finder.castView(view, R.id.tpi_video, "field 'mTpiVideo'");
      view = finder.findRequiredView(source, R.id.vp_video, "field 'mVpVideo'");
      target.mVpVideo = finder.castView(view, R.id.vp_video, "field 'mVpVideo'");
    }

    @Override public void unbind(T target) {
      target.mTpiVideo = null;
      target.mVpVideo = null;
    }
  }
