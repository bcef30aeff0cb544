/*
 * Binds the class name text and the check image of a receiver row into NoticeReceiverHolder's
 * fields by id, casting each one to its field's type. unbind sets both fields back to null.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class NoticeReceiverHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.NoticeReceiverHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.class_name, "field 'mClassName'");
    target.mClassName = finder.castView(view, R.id.class_name, "field 'mClassName'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheckView'");
    target.mCheckView = finder.castView(view, R.id.iv_check, "field 'mCheckView'");
  }

  @Override public void unbind(T target) {
    target.mClassName = null;
    target.mCheckView = null;
  }
}
