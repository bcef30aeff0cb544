/*
 * Assigns TicketHolder's seven annotated view fields from the row view by resource id, and sets
 * them back to null in unbind.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class TicketHolder$$ViewBinder<T extends TicketHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error naming the field, instead
    // of leaving that field null.
    view = finder.findRequiredView(source, R.id.tv_item_ticket_date, "field 'mTv_date'");
    target.mTv_date = finder.castView(view, R.id.tv_item_ticket_date, "field 'mTv_date'");
    view = finder.findRequiredView(source, R.id.tv_item_ticket_person, "field 'mTv_person'");
    target.mTv_person = finder.castView(view, R.id.tv_item_ticket_person, "field 'mTv_person'");
    view = finder.findRequiredView(source, R.id.tv_item_ticket_code, "field 'mTv_code'");
    target.mTv_code = finder.castView(view, R.id.tv_item_ticket_code, "field 'mTv_code'");
    view = finder.findRequiredView(source, R.id.tv_item_ticket_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_ticket_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_item_ticket_type, "field 'mTv_type'");
    target.mTv_type = finder.castView(view, R.id.tv_item_ticket_type, "field 'mTv_type'");
    // The divider line is declared as a plain View, so it is assigned directly without castView;
    // the other six fields go through castView to get their TextView type.
    view = finder.findRequiredView(source, R.id.view_item_ticket_line, "field 'mLineView'");
    target.mLineView = view;
    view = finder.findRequiredView(source, R.id.tv_item_ticket_quantity, "field 'mTv_quantity'");
    target.mTv_quantity = finder.castView(view, R.id.tv_item_ticket_quantity, "field 'mTv_quantity'");
  }

  /**
   * After unbind, bindData would dereference null views, so the holder cannot be reused.
   */
  @Override public void unbind(T target) {
    target.mTv_date = null;
    target.mTv_person = null;
    target.mTv_code = null;
    target.mTv_name = null;
    target.mTv_type = null;
    target.mLineView = null;
    target.mTv_quantity = null;
  }
}
