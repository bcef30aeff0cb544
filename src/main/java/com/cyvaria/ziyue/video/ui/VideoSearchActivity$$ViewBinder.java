/*
 * Wires VideoSearchActivity's search bar, hot-word flow layout and the linear layout holding it by
 * id from the source. bind throws if any of them is missing or has another type. unbind clears the
 * three fields.
 */
package com.cyvaria.ziyue.video.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.FlowLayout;
import com.cyvaria.ziyue.view.SearchBar;

public class VideoSearchActivity$$ViewBinder<T extends VideoSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sb_search, "field 'mSbSearch'");
    target.mSbSearch = finder.castView(view, R.id.sb_search, "field 'mSbSearch'");
    view = finder.findRequiredView(source, R.id.fl_hot_word, "field 'mFlHotWord'");
    target.mFlHotWord = finder.castView(view, R.id.fl_hot_word, "field 'mFlHotWord'");
    view = finder.findRequiredView(source, R.id.ll_hot_word, "field 'mLlHotWord'");
    target.mLlHotWord = finder.castView(view, R.id.ll_hot_word, "field 'mLlHotWord'");
  }

  @Override public void unbind(T target) {
    target.mSbSearch = null;
    target.mFlHotWord = null;
    target.mLlHotWord = null;
  }
}
