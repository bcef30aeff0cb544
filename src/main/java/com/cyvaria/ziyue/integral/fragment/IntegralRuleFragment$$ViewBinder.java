/*
 * Binds the rule WebView field to R.id.wv_rule, failing if the layout lacks that id, and sets the
 * field back to null on unbind.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class IntegralRuleFragment$$ViewBinder<T extends IntegralRuleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_rule, "field 'mWvRule'");
    target.mWvRule = finder.castView(view, R.id.wv_rule, "field 'mWvRule'");
  }

  @Override public void unbind(T target) {
    target.mWvRule = null;
  }
}
