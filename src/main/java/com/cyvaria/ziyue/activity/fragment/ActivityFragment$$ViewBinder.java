/*
 * Binds the eight views of the activity detail screen to its fragment's fields: the drag layout,
 * the collect, share, enroll and service buttons, the toolbar, the back icon and the title. Each
 * lookup by id is required, and each view is cast to its field's type except the toolbar, which
 * stays a plain View. unbind sets every field back to null, so no view is held after the
 * fragment's view is gone.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivityFragment$$ViewBinder<T extends ActivityFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing from the source, that required lookup fails, and the field name passed
    // here goes into its message.
    view = finder.findRequiredView(source, R.id.dl_activity, "field 'mDlActivity'");
    target.mDlActivity = finder.castView(view, R.id.dl_activity, "field 'mDlActivity'");
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection'");
    target.mTvCollection = finder.castView(view, R.id.tv_collection, "field 'mTvCollection'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare'");
    target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
    view = finder.findRequiredView(source, R.id.tv_enroll, "field 'mTvEnroll'");
    target.mTvEnroll = finder.castView(view, R.id.tv_enroll, "field 'mTvEnroll'");
    view = finder.findRequiredView(source, R.id.tv_server, "field 'mTvServer'");
    target.mTvServer = finder.castView(view, R.id.tv_server, "field 'mTvServer'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mDlActivity = null;
    target.mTvCollection = null;
    target.mTvShare = null;
    target.mTvEnroll = null;
    target.mTvServer = null;
    target.mToolBar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
  }
}
