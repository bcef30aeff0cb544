/*
 * Fills the six view fields of LeaveDetailActivity from its layout. bind finds each view by
 * resource id in the source and casts it into the field, and unbind sets all six back to null. The
 * activity calls ButterKnife.bind in initView before using them.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

public class LeaveDetailActivity$$ViewBinder<T extends LeaveDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The order of lookups does not matter, but each id must be in activity_leave_detail.
     * Otherwise the required-view lookup fails with the quoted field name.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'");
        target.mTvReceiver = finder.castView(view, R.id.tv_receiver, "field 'mTvReceiver'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroup'");
        target.mImageGroup = finder.castView(view, R.id.imageGroup, "field 'mImageGroup'");
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
        target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    }

    /**
     * Clears every reference bind set, so after this any access to these fields finds null.
     */
    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvReceiver = null;
        target.mTvContent = null;
        target.mImageGroup = null;
        target.mListView = null;
        target.mTvOperator = null;
    }
}
