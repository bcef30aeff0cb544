/*
 * Binds the article tag row's views into the holder: for each of five ids the view is looked up as
 * required, cast to the field's type and stored, and unbind sets those fields back to null.
 */
package com.cyvaria.ziyue.home.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ArticleTagHolder$$ViewBinder<T extends ArticleTagHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated view, so a layout that drops a view fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_favorite, "field 'mTvFavorite'");
    target.mTvFavorite = finder.castView(view, R.id.tv_favorite, "field 'mTvFavorite'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  @Override public void unbind(T target) {
    target.mIvPicture = null;
    target.mTvName = null;
    target.mTvFavorite = null;
    target.mTvComment = null;
    target.mTvTime = null;
  }
}
