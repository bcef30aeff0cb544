/*
 * Connects GroupMemberActivity's four view fields to its layout: bind looks up each id in the
 * given source and casts the view to the field's type, and unbind clears the same four fields so
 * the target no longer holds the views.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class GroupMemberActivity$$ViewBinder<T extends GroupMemberActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout that lacks one of these ids makes bind fail instead
        // of leaving the field null.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTv_title'");
        target.mTv_title = finder.castView(view, R.id.tv_title, "field 'mTv_title'");

        view = finder.findRequiredView(source, R.id.query, "field 'mEt_query'");
        target.mEt_query = finder.castView(view, R.id.query, "field 'mEt_query'");

        view = finder.findRequiredView(source, R.id.search_clear, "field 'mIb_clear'");
        target.mIb_clear = finder.castView(view, R.id.search_clear, "field 'mIb_clear'");

        view = finder.findRequiredView(source, R.id.lv_group_member, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.lv_group_member, "field 'mLv'");
    }

    @Override
    public void unbind(T target) {
        target.mTv_title = null;
        target.mEt_query = null;
        target.mIb_clear = null;
        target.mLv = null;
    }
}
