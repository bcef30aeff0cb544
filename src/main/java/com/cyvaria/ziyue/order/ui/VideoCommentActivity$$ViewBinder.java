/*
 * Binds the comment text field and the counter text view of VideoCommentActivity by id, and sets
 * both fields back to null on unbind. A missing id makes findRequiredView throw.
 */
package com.cyvaria.ziyue.order.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class VideoCommentActivity$$ViewBinder<T extends VideoCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
  }

  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mTvNumber = null;
  }
}
