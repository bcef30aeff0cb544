/*
 * Binds the thirteen views of the search-result layout into the fields of a
 * HomeSearchResultFragment, and clears them again. bind looks up each view by resource id in
 * source and casts it to its field's type. unbind sets the same fields to null, so a field added
 * to or removed from one method must be matched in the other.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.NoScrollListView;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshScrollView;

public class HomeSearchResultFragment$$ViewBinder<T extends HomeSearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each pair of lines first finds the
    // view, then casts it into the field.
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is not found in
    // source, so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.lv_lecture, "field 'mLvLecture'");
    // castView fails if the found view is not of the requested type, here NoScrollListView; the
    // LinearLayout fields below are checked the same way.
    target.mLvLecture = finder.<NoScrollListView>castView(view, R.id.lv_lecture, "field 'mLvLecture'");
    view = finder.findRequiredView(source, R.id.ll_more_lecture, "field 'mLlMoreLecture'");
    target.mLlMoreLecture = finder.<LinearLayout>castView(view, R.id.ll_more_lecture, "field 'mLlMoreLecture'");
    view = finder.findRequiredView(source, R.id.ll_lecture, "field 'mLlLecture'");
    target.mLlLecture = finder.<LinearLayout>castView(view, R.id.ll_lecture, "field 'mLlLecture'");
    view = finder.findRequiredView(source, R.id.lv_activity, "field 'mLvActivity'");
    target.mLvActivity = finder.<NoScrollListView>castView(view, R.id.lv_activity, "field 'mLvActivity'");
    view = finder.findRequiredView(source, R.id.ll_more_activity, "field 'mLlMoreActivity'");
    target.mLlMoreActivity = finder.<LinearLayout>castView(view, R.id.ll_more_activity, "field 'mLlMoreActivity'");
    view = finder.findRequiredView(source, R.id.ll_activity, "field 'mLlActivity'");
    target.mLlActivity = finder.<LinearLayout>castView(view, R.id.ll_activity, "field 'mLlActivity'");
    view = finder.findRequiredView(source, R.id.lv_video, "field 'mLvVideo'");
    target.mLvVideo = finder.<NoScrollListView>castView(view, R.id.lv_video, "field 'mLvVideo'");
    view = finder.findRequiredView(source, R.id.ll_more_video, "field 'mLlMoreVideo'");
    target.mLlMoreVideo = finder.<LinearLayout>castView(view, R.id.ll_more_video, "field 'mLlMoreVideo'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'mLlVideo'");
    target.mLlVideo = finder.<LinearLayout>castView(view, R.id.ll_video, "field 'mLlVideo'");
    view = finder.findRequiredView(source, R.id.lv_message, "field 'mLvMessage'");
    target.mLvMessage = finder.<NoScrollListView>castView(view, R.id.lv_message, "field 'mLvMessage'");
    view = finder.findRequiredView(source, R.id.ll_more_message, "field 'mLlMoreMessage'");
    target.mLlMoreMessage = finder.<LinearLayout>castView(view, R.id.ll_more_message, "field 'mLlMoreMessage'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'mLlMessage'");
    target.mLlMessage = finder.<LinearLayout>castView(view, R.id.ll_message, "field 'mLlMessage'");
    // The fragment registers its refresh listener on this view and calls onRefreshComplete on it
    // when results arrive.
    view = finder.findRequiredView(source, R.id.sv_result, "field 'mSvResult'");
    target.mSvResult = finder.<PullToRefreshScrollView>castView(view, R.id.sv_result, "field 'mSvResult'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the fragment's references to the views, so the fields must not be
    // used again until bind runs.
    target.mLvLecture = null;
    target.mLlMoreLecture = null;
    target.mLlLecture = null;
    target.mLvActivity = null;
    target.mLlMoreActivity = null;
    target.mLlActivity = null;
    target.mLvVideo = null;
    target.mLlMoreVideo = null;
    target.mLlVideo = null;
    target.mLvMessage = null;
    target.mLlMoreMessage = null;
    target.mLlMessage = null;
    target.mSvResult = null;
  }
}
