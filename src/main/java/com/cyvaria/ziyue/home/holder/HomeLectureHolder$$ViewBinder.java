/*
 * Looks up the lecturer row's picture, name, country and motto views by id, casts each to its
 * field's type and stores it in the holder; unbind sets all four back to null.
 */
package com.cyvaria.ziyue.home.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class HomeLectureHolder$$ViewBinder<T extends HomeLectureHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id fails with the quoted field name instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_country, "field 'mTvCountry'");
    target.mTvCountry = finder.castView(view, R.id.tv_country, "field 'mTvCountry'");
    view = finder.findRequiredView(source, R.id.tv_motto, "field 'mTvMotto'");
    target.mTvMotto = finder.castView(view, R.id.tv_motto, "field 'mTvMotto'");
  }

  @Override public void unbind(T target) {
    target.mIvPicture = null;
    target.mTvName = null;
    target.mTvCountry = null;
    target.mTvMotto = null;
  }
}
