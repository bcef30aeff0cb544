/*
 * Binds an ExploreSearchHolder's icon ImageView and name TextView to the views found in source by
 * id, casting each to its field type. unbind clears both references.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ExploreSearchHolder$$ViewBinder<T extends ExploreSearchHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_explore_search, "field 'mIv_icon'");
    target.mIv_icon = finder.castView(view, R.id.iv_item_explore_search, "field 'mIv_icon'");
    view = finder.findRequiredView(source, R.id.tv_item_explore_search, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_explore_search, "field 'mTv_name'");
  }

  @Override public void unbind(T target) {
    target.mIv_icon = null;
    target.mTv_name = null;
  }
}
