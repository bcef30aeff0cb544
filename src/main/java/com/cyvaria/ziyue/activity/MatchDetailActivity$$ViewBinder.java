/*
 * Binds MatchDetailActivity's web view, pull-to-refresh container, add icon, title and full-screen
 * video frame from their layout ids, and nulls the same five fields in unbind. Each lookup is
 * required, so a layout missing any id fails at bind time instead of leaving a null field. Field
 * types must match the casts here: the swipe_container view has to be a SwipeRefreshLayout and
 * video_fullView a FrameLayout.
 */
package com.cyvaria.ziyue.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class MatchDetailActivity$$ViewBinder<T extends MatchDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mWebView = finder.castView((WebView) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    target.mRefreshLayout = finder.castView((SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshLayout'"), R.id.swipe_container, "field 'mRefreshLayout'");
    target.mIvAdd = finder.castView((ImageView) finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
    target.mTvTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mVideoFullScreenView = finder.castView((FrameLayout) finder.findRequiredView(source, R.id.video_fullView, "field 'mVideoFullScreenView'"), R.id.video_fullView, "field 'mVideoFullScreenView'");
  }

  /**
   * Mirrors bind field for field, so adding a binding means adding a matching null here.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mRefreshLayout = null;
    target.mIvAdd = null;
    target.mTvTitle = null;
    target.mVideoFullScreenView = null;
  }
}
