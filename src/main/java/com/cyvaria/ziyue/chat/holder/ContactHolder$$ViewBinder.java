/*
 * Connects a ContactHolder's view fields to the widgets of its row, looking up each one by
 * resource id and casting it to the field's type, then clears all the fields again on unbind. bind
 * has to run before the holder reads any field.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ContactHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.ContactHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and the quoted string names the
   * field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_contact_header, "field 'mTv_header'");
    target.mTv_header = finder.castView(view, R.id.tv_item_contact_header, "field 'mTv_header'");
    view = finder.findRequiredView(source, R.id.iv_item_contact_icon, "field 'mIv_icon'");
    target.mIv_icon = finder.castView(view, R.id.iv_item_contact_icon, "field 'mIv_icon'");
    view = finder.findRequiredView(source, R.id.tv_item_contact_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_contact_name, "field 'mTv_name'");
    // The two divider fields are declared as plain View, so the found view is assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.item_contact_end_short, "field 'mView_short'");
    target.mView_short = view;
    view = finder.findRequiredView(source, R.id.item_contact_end_long, "field 'mView_long'");
    target.mView_long = view;
    view = finder.findRequiredView(source, R.id.rl_contact, "field 'mRl_contact'");
    target.mRl_contact = finder.castView(view, R.id.rl_contact, "field 'mRl_contact'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's widgets, so any later access to
   * them fails.
   */
  @Override public void unbind(T target) {
    target.mTv_header = null;
    target.mIv_icon = null;
    target.mTv_name = null;
    target.mView_short = null;
    target.mView_long = null;
    target.mRl_contact = null;
  }
}
