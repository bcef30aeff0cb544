/*
 * Connects the three child views of TopSearchBarView to its fields through ButterKnife: bind looks
 * up each id in the source view and casts it into the matching field, and unbind sets those fields
 * back to null.
 */
package com.cyvaria.ziyue.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class TopSearchBarView$$ViewBinder<T extends TopSearchBarView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEt_search'");
    target.mEt_search = finder.castView(view, R.id.et_search, "field 'mEt_search'");
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'mTv_cancel'");
    target.mTv_cancel = finder.castView(view, R.id.tv_search_cancel, "field 'mTv_cancel'");
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'mIv_clear'");
    target.mIv_clear = finder.castView(view, R.id.iv_search_clear, "field 'mIv_clear'");
  }

  @Override public void unbind(T target) {
    target.mEt_search = null;
    target.mTv_cancel = null;
    target.mIv_clear = null;
  }
}
