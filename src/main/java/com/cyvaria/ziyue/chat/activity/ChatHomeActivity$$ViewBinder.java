/*
 * Copies the four views that the chat home screen uses from the layout into the activity's fields
 * when binding, and clears them when unbinding. For each id, findRequiredView looks the view up in
 * source and castView converts it to the field's type; the quoted text names the target field for
 * the finder's failure message.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChatHomeActivity$$ViewBinder<T extends ChatHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup and cast pair reuses the one local view, so the four pairs are independent
        // of each other.
        view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
        target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'");
        view = finder.findRequiredView(source, R.id.bt_message, "field 'mBtMessage'");
        target.mBtMessage = finder.castView(view, R.id.bt_message, "field 'mBtMessage'");
        view = finder.findRequiredView(source, R.id.bt_contact, "field 'mBtContact'");
        target.mBtContact = finder.castView(view, R.id.bt_contact, "field 'mBtContact'");
        view = finder.findRequiredView(source, R.id.ib_add, "field 'mIbAdd'");
        target.mIbAdd = finder.castView(view, R.id.ib_add, "field 'mIbAdd'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views; they stay null until
        // the next bind.
        target.mIbBack = null;
        target.mBtMessage = null;
        target.mBtContact = null;
        target.mIbAdd = null;
    }
}
