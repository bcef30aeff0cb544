/*
 * Binds the four TextViews of an IntegralDetailHolder row to their views by resource id, and
 * clears them again on unbind. bind must run before the holder's bindData dereferences these
 * fields.
 */
package com.cyvaria.ziyue.integral.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class IntegralDetailHolder$$ViewBinder<T extends IntegralDetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, and
    // castView checks the view type before assignment.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvCount = null;
    target.mTvTime = null;
    target.mTvType = null;
  }
}
