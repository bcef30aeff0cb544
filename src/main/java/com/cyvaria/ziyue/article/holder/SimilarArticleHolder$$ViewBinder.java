/*
 * A ButterKnife binder for SimilarArticleHolder that looks up the required title view by id and
 * assigns it to mTvTitle, then clears that field in unbind.
 */
package com.cyvaria.ziyue.article.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class SimilarArticleHolder$$ViewBinder<T extends com.cyvaria.ziyue.article.holder.SimilarArticleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mTvTitle = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
  }
}
