/*
 * Connects the fragment's mLv field to the lv_chat list view on bind, failing when that view is
 * absent, and clears the field again on unbind.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChatConversationFragment$$ViewBinder<T extends ChatConversationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_chat, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.lv_chat, "field 'mLv'");
    }

    @Override
    public void unbind(T target) {
        target.mLv = null;
    }
}
