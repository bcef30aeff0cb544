/*
 * Binds UserProtocolFragment's single WebView field by its required id and clears it on unbind,
 * dropping the fragment's reference to the view.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class UserProtocolFragment$$ViewBinder<T extends UserProtocolFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv, "field 'mWv'");
    target.mWv = finder.castView(view, R.id.wv, "field 'mWv'");
  }

  @Override public void unbind(T target) {
    target.mWv = null;
  }
}
