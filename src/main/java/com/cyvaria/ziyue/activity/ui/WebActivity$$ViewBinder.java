/*
 * Fills WebActivity's four view fields from the layout by id, and clears them again. bind looks up
 * each required id in source and casts the view into its field. If a view is missing, ButterKnife
 * reports the quoted field name. unbind sets all four fields to null, so the activity no longer
 * refers to the views.
 */
package com.cyvaria.ziyue.activity.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.AppWebView;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.srl_web, "field 'mSrlWeb'");
        target.mSrlWeb = finder.castView(view, R.id.srl_web, "field 'mSrlWeb'");
        view = finder.findRequiredView(source, R.id.wv_web, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.wv_web, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.fl_video, "field 'mFlVideo'");
        target.mFlVideo = finder.castView(view, R.id.fl_video, "field 'mFlVideo'");
        view = finder.findRequiredView(source, R.id.pb_web, "field 'mPbWeb'");
        target.mPbWeb = finder.castView(view, R.id.pb_web, "field 'mPbWeb'");
    }

    @Override
    public void unbind(T target) {
        target.mSrlWeb = null;
        target.mWebView = null;
        target.mFlVideo = null;
        target.mPbWeb = null;
    }
}
