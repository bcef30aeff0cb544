/*
 * Binds the welcome row's time and content text views to the holder's fields, failing on a missing
 * id or a wrong view type; unbind nulls both.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class WelcomeMessageHolder$$ViewBinder<T extends WelcomeMessageHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the exception text if either lookup fails.
    view = finder.findRequiredView(source, R.id.tv_text_msg_welcome_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_text_msg_welcome_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.tv_text_msg_welcome_content, "field 'mTv_content'");
    target.mTv_content = finder.castView(view, R.id.tv_text_msg_welcome_content, "field 'mTv_content'");
  }

  @Override
  public void unbind(T target) {
    target.mTv_time = null;
    target.mTv_content = null;
  }
}
