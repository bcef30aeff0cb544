/*
 * Fills the nine view fields of a SelfPagerFragment from its layout by id, then nulls them all on
 * unbind. bind and unbind touch the same fields, so a field added to one must be added to the
 * other.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class SelfPagerFragment$$ViewBinder<T extends com.cyvaria.ziyue.fragment.SelfPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair first finds the view, failing with the quoted field name if the id is missing from
    // the tree. castView then converts it to the field's declared type and fails the same way on a
    // type mismatch.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.rl_self, "field 'mRlSelf'");
    target.mRlSelf = finder.castView(view, R.id.rl_self, "field 'mRlSelf'");
    view = finder.findRequiredView(source, R.id.rl_class, "field 'mRlClass'");
    target.mRlClass = finder.castView(view, R.id.rl_class, "field 'mRlClass'");
    view = finder.findRequiredView(source, R.id.rl_children, "field 'mRlChildren'");
    target.mRlChildren = finder.castView(view, R.id.rl_children, "field 'mRlChildren'");
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'mRlSetting'");
    target.mRlSetting = finder.castView(view, R.id.rl_setting, "field 'mRlSetting'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops references to the old view tree after the fragment's view is
    // destroyed. The fragment binds again before it reuses its cached view.
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mRlSelf = null;
    target.mRlClass = null;
    target.mRlChildren = null;
    target.mRlSetting = null;
    target.mIvBack = null;
    target.mTvCode = null;
    target.mTvName = null;
  }
}
