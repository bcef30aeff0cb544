/*
 * Binds the splash screen's ad image, splash image and skip text to SplashActivity's fields after
 * inflation. unbind nulls those same three fields, and each lookup fails with the quoted field
 * name if its id is missing.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

// Generated code from Butter Knife. Do not modify!
public class SplashActivity$$ViewBinder<T extends com.cyvaria.ziyue.home.ui.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'mIvAd'");
    target.mIvAd = finder.castView(view, R.id.iv_ad, "field 'mIvAd'");
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'mIvSplash'");
    target.mIvSplash = finder.castView(view, R.id.iv_splash, "field 'mIvSplash'");
    view = finder.findRequiredView(source, R.id.tv_quick, "field 'mTvQuick'");
    target.mTvQuick = finder.castView(view, R.id.tv_quick, "field 'mTvQuick'");
  }

  @Override public void unbind(T target) {
    target.mIvAd = null;
    target.mIvSplash = null;
    target.mTvQuick = null;
  }
}
