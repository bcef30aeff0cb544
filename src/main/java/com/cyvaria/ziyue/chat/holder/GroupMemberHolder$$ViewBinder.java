/*
 * Connects GroupMemberHolder's seven view fields to the widgets of its member row by resource id,
 * casting each one to its field type, and clears all seven on unbind. bind has to run before the
 * holder reads any field.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class GroupMemberHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.GroupMemberHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails when its id is missing from source and names the field in the message, so a
   * layout lacking any of these widgets fails at bind time instead of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_group_member_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_item_group_member_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.iv_item_group_member_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_item_group_member_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_item_group_member_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_group_member_name, "field 'mTv_name'");
    // The short and long dividers are plain View fields, so no cast is needed.
    view = finder.findRequiredView(source, R.id.item_group_member_short, "field 'mView_short'");
    target.mView_short = view;
    view = finder.findRequiredView(source, R.id.item_group_member_long, "field 'mView_long'");
    target.mView_long = view;
    view = finder.findRequiredView(source, R.id.rl_item_group_member, "field 'mRl_member'");
    target.mRl_member = finder.castView(view, R.id.rl_item_group_member, "field 'mRl_member'");
    // mTv_self is the marker that GroupMemberHolder shows on the current user's row.
    view = finder.findRequiredView(source, R.id.tv_item_group_member_self, "field 'mTv_self'");
    target.mTv_self = finder.castView(view, R.id.tv_item_group_member_self, "field 'mTv_self'");
  }

  /**
   * Leaves every field null, so using the holder's views after this fails.
   */
  @Override public void unbind(T target) {
    target.mTv_title = null;
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mView_short = null;
    target.mView_long = null;
    target.mRl_member = null;
    target.mTv_self = null;
  }
}
