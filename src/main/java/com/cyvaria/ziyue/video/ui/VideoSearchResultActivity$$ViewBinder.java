/*
 * Binds the single required sb_search view from the source to VideoSearchResultActivity's
 * mSbSearch field and clears it again on unbind.
 */
package com.cyvaria.ziyue.video.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.SearchBar;

public class VideoSearchResultActivity$$ViewBinder<T extends VideoSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sb_search, "field 'mSbSearch'");
    target.mSbSearch = finder.castView(view, R.id.sb_search, "field 'mSbSearch'");
  }

  @Override public void unbind(T target) {
    target.mSbSearch = null;
  }
}
