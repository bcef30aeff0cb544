/*
 * Fills the four view fields of LeaveActivity from its layout. bind looks up each view by resource
 * id in the source and casts it into the field; unbind clears all four. The activity binds in
 * initViews before it uses any of these fields.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

public class LeaveActivity$$ViewBinder<T extends LeaveActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names the field so that a missing or mistyped view in activity_leave
        // fails with an error that points at it.
        view = finder.findRequiredView(source, R.id.lv_leave, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_leave, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
        target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
        view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
        target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
        view = finder.findRequiredView(source, R.id.tv_bottom_title, "field 'mTvBottomTitle'");
        target.mTvBottomTitle = finder.castView(view, R.id.tv_bottom_title, "field 'mTvBottomTitle'");
    }

    /**
     * After this call the activity holds no view references, so a field read now is null.
     */
    @Override public void unbind(T target) {
        target.mListView = null;
        target.mTvOperator = null;
        target.mTvTopTitle = null;
        target.mTvBottomTitle = null;
    }
}
