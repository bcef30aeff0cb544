/*
 * Connects the activity card holder to its views: bind resolves eight views by id from the source
 * and assigns each to the matching holder field, and unbind sets the same eight fields back to
 * null.
 */
package com.cyvaria.ziyue.activity.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivityTagHolder$$ViewBinder<T extends ActivityTagHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view with findRequiredView, whose quoted field text names the
    // field in the error ButterKnife raises when the id is absent, then castView converts it to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_item_activity_tag, "field 'mIvTag'");
    target.mIvTag = finder.castView(view, R.id.iv_item_activity_tag, "field 'mIvTag'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_tag_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_item_activity_tag_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_tag_organizer, "field 'mTvOrganizer'");
    target.mTvOrganizer = finder.castView(view, R.id.tv_item_activity_tag_organizer, "field 'mTvOrganizer'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_tag_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_item_activity_tag_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.rb_item_activity_tag, "field 'mRb'");
    target.mRb = finder.castView(view, R.id.rb_item_activity_tag, "field 'mRb'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_tag_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_item_activity_tag_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_enroll_count, "field 'mTvEnrollCount'");
    target.mTvEnrollCount = finder.castView(view, R.id.tv_enroll_count, "field 'mTvEnrollCount'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'mTvStar'");
    target.mTvStar = finder.castView(view, R.id.tv_star, "field 'mTvStar'");
  }

  @Override public void unbind(T target) {
    // Clearing every field drops the holder's references to the views, so a detached layout is not
    // kept reachable through the holder.
    target.mIvTag = null;
    target.mTvTitle = null;
    target.mTvOrganizer = null;
    target.mTvPrice = null;
    target.mRb = null;
    target.mTvTime = null;
    target.mTvEnrollCount = null;
    target.mTvStar = null;
  }
}
