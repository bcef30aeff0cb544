/*
 * Connects LecturerFragment to the picture, name and detail views in its layout and lets them go
 * again. bind looks up each required view by id in the source and casts it into the matching
 * field. unbind sets those fields back to null so the fragment no longer holds the views.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class LecturerFragment$$ViewBinder<T extends LecturerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // The field description is passed so that, if the view is missing from the layout,
      // ButterKnife can name the field in the error it raises.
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
