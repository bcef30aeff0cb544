/*
 * Copies six views from the bound source into LoadPagerActivity's annotated fields, and clears
 * them again on unbind. bind looks up each id through the Finder, which fails when a required view
 * is missing, then casts it to the field's declared type. unbind nulls the same six fields, so the
 * activity stops holding views after teardown.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class LoadPagerActivity$$ViewBinder<T extends LoadPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTv_title = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTv_title'"), R.id.tv_title, "field 'mTv_title'");
    target.mRl_top = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.rl_top, "field 'mRl_top'"), R.id.rl_top, "field 'mRl_top'");
    target.mIv_back = finder.castView((ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'mIv_back'"), R.id.iv_back, "field 'mIv_back'");
    target.mLl_root = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_root, "field 'mLl_root'"), R.id.ll_root, "field 'mLl_root'");
    // The top_line field is declared as a plain View, so the lookup result needs no narrower
    // castView step.
    target.mLine = (View) finder.findRequiredView(source, R.id.top_line, "field 'mLine'");
    target.mIv_add = finder.castView((ImageView) finder.findRequiredView(source, R.id.iv_add, "field 'mIv_add'"), R.id.iv_add, "field 'mIv_add'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the two lists must be edited together.
   */
  @Override public void unbind(T target) {
    target.mTv_title = null;
    target.mRl_top = null;
    target.mIv_back = null;
    target.mLl_root = null;
    target.mLine = null;
    target.mIv_add = null;
  }
}
