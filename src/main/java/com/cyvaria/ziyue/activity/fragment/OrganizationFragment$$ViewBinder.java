/*
 * Butter Knife binder for the organization fragment. bind finds the logo image, the name text and
 * the detail web view by id in the source, failing if any of them is missing, and casts each to
 * its field type. unbind sets all three fields back to null so the fragment drops the old views.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class OrganizationFragment$$ViewBinder<T extends OrganizationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.wv_detail, "field 'mWvDetail'");
    target.mWvDetail = finder.castView(view, R.id.wv_detail, "field 'mWvDetail'");
  }

  @Override public void unbind(T target) {
    target.mIvPicture = null;
    target.mTvName = null;
    target.mWvDetail = null;
  }
}
