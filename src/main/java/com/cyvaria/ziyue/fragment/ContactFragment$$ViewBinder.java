/*
 * Looks up the contact list, search box and clear button in a layout by id and assigns them to the
 * matching fields of a ContactFragment; unbind sets those fields back to null. Each lookup uses
 * ButterKnife's required finder, so a layout without one of these ids makes bind fail instead of
 * leaving a null field.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ContactFragment$$ViewBinder<T extends com.cyvaria.ziyue.fragment.ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_contact, "field 'mLv_contact'");
    target.mLv_contact = finder.castView(view, R.id.lv_contact, "field 'mLv_contact'");
    view = finder.findRequiredView(source, R.id.query, "field 'mEt_query'");
    target.mEt_query = finder.castView(view, R.id.query, "field 'mEt_query'");
    view = finder.findRequiredView(source, R.id.search_clear, "field 'mIb_clear'");
    target.mIb_clear = finder.castView(view, R.id.search_clear, "field 'mIb_clear'");
  }

  @Override public void unbind(T target) {
    target.mLv_contact = null;
    target.mEt_query = null;
    target.mIb_clear = null;
  }
}
