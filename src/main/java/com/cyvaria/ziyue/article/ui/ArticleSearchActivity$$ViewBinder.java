/*
 * Binds the three views of ArticleSearchActivity by resource id into its package-visible fields,
 * and sets them back to null on unbind.
 */
package com.cyvaria.ziyue.article.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.FlowLayout;
import com.cyvaria.ziyue.view.SearchBar;

public class ArticleSearchActivity$$ViewBinder<T extends ArticleSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, and castView fails when the view has
    // the wrong type; the quoted field name only labels that error.
    view = finder.findRequiredView(source, R.id.sb_search, "field 'mSbSearch'");
    target.mSbSearch = (SearchBar) finder.castView(view, R.id.sb_search, "field 'mSbSearch'");
    view = finder.findRequiredView(source, R.id.fl_hot_word, "field 'mFlHotWord'");
    target.mFlHotWord = (FlowLayout) finder.castView(view, R.id.fl_hot_word, "field 'mFlHotWord'");
    view = finder.findRequiredView(source, R.id.ll_hot_word, "field 'mLlHotWord'");
    target.mLlHotWord = (LinearLayout) finder.castView(view, R.id.ll_hot_word, "field 'mLlHotWord'");
  }

  @Override public void unbind(T target) {
    target.mSbSearch = null;
    target.mFlHotWord = null;
    target.mLlHotWord = null;
  }
}
