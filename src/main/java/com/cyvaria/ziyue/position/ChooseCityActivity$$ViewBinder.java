/*
 * Wires ChooseCityActivity's views for ButterKnife. bind finds the list, title and letter-index
 * views by resource ID in the source, casts each one and stores it in the matching activity field.
 * unbind sets the three fields back to null.
 */
package com.cyvaria.ziyue.position;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.MyLetterListView;

public class ChooseCityActivity$$ViewBinder<T extends ChooseCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what ButterKnife puts in its error when this ID is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.letter_view, "field 'myLetterListView'");
    target.myLetterListView = finder.castView(view, R.id.letter_view, "field 'myLetterListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTv_title = null;
    target.myLetterListView = null;
  }
}
