/*
 * Binds the title TextView and the ListView of the feedback history screen as required views, and
 * clears both fields on unbind.
 */
package com.cyvaria.ziyue.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class MyFeedBackHistoryActivity$$ViewBinder<T extends MyFeedBackHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mListView = finder.castView((ListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mListView = null;
  }
}
