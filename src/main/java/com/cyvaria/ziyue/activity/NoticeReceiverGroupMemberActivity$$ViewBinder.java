/*
 * Looks up the three required views of NoticeReceiverGroupMemberActivity by id in the given
 * source, casts each one to its field's type and stores it on the target. unbind sets the same
 * three fields back to null. The quoted field names are used in the error message when a view is
 * missing.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class NoticeReceiverGroupMemberActivity$$ViewBinder<T extends NoticeReceiverGroupMemberActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.lv_group_member, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv_group_member, "field 'mLv'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mLv = null;
  }
}
