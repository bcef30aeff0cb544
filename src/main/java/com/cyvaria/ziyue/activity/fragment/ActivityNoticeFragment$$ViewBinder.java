/*
 * Butter Knife binder for the notice fragment. bind finds the notice web view and the empty-state
 * layout by id in the source, failing with the quoted field name if either is missing, and casts
 * each one to its field type. unbind clears both fields.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivityNoticeFragment$$ViewBinder<T extends ActivityNoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_notice, "field 'mWvNotice'");
    target.mWvNotice = finder.castView(view, R.id.wv_notice, "field 'mWvNotice'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
  }

  /**
   * After this the fragment no longer refers to the old views, so it must not touch them until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.mWvNotice = null;
    target.mLlEmpty = null;
  }
}
