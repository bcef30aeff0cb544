/*
 * Binds and releases the seven view fields of a LeaveHolder against its layout. bind looks up each
 * id in the given source through the finder, which fails when a required view is absent, and casts
 * the result to the field's type. unbind nulls the same fields so the holder no longer holds the
 * views. bind must have run before LeaveHolder reads any of these fields, because initListeners
 * and bindData use them directly without null checks.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class LeaveHolder$$ViewBinder<T extends LeaveHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_leave_date, "field 'mTvDate'"), R.id.tv_leave_date, "field 'mTvDate'");
        target.mTv_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_leave_type, "field 'mTv_type'"), R.id.tv_leave_type, "field 'mTv_type'");
        target.mTv_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_leave_content, "field 'mTv_content'"), R.id.tv_leave_content, "field 'mTv_content'");
        target.mTvLeaveFrom = finder.castView((View) finder.findRequiredView(source, R.id.tv_leave_from, "field 'mTvLeaveFrom'"), R.id.tv_leave_from, "field 'mTvLeaveFrom'");
        // The divider is stored as a plain View, so it is assigned straight from the lookup
        // without the cast step the typed fields go through.
        target.mLineView = (View) finder.findRequiredView(source, R.id.leave_line, "field 'mLineView'");
        target.mRlClick = finder.castView((View) finder.findRequiredView(source, R.id.rl_leave_content, "field 'mRlClick'"), R.id.rl_leave_content, "field 'mRlClick'");
        target.mIvRedPoint = finder.castView((View) finder.findRequiredView(source, R.id.iv_red_point, "field 'mIvRedPoint'"), R.id.iv_red_point, "field 'mIvRedPoint'");
    }

    @Override
    public void unbind(T target) {
        target.mTvDate = null;
        target.mTv_type = null;
        target.mTv_content = null;
        target.mTvLeaveFrom = null;
        target.mLineView = null;
        target.mRlClick = null;
        target.mIvRedPoint = null;
    }
}
