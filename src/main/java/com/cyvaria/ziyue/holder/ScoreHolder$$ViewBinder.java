/*
 * Looks up the seven views of a score message row and stores them in ScoreHolder's fields: date,
 * receiver, exam type, sender, unread dot, content container and divider line. Each view is found
 * with findRequiredView, which names the field if the id is missing. All but the divider are cast
 * to their field types, and unbind nulls all seven.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ScoreHolder$$ViewBinder<T extends ScoreHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.tv_score_receiver, "field 'mTvScoreReceiver'");
        target.mTvScoreReceiver = finder.castView(view, R.id.tv_score_receiver, "field 'mTvScoreReceiver'");
        view = finder.findRequiredView(source, R.id.tv_score_type, "field 'mTvScoreType'");
        target.mTvScoreType = finder.castView(view, R.id.tv_score_type, "field 'mTvScoreType'");
        view = finder.findRequiredView(source, R.id.tv_score_from, "field 'mTvScoreFrom'");
        target.mTvScoreFrom = finder.castView(view, R.id.tv_score_from, "field 'mTvScoreFrom'");
        view = finder.findRequiredView(source, R.id.iv_red_point, "field 'mIvRedPoint'");
        target.mIvRedPoint = finder.castView(view, R.id.iv_red_point, "field 'mIvRedPoint'");
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
        view = finder.findRequiredView(source, R.id.view_line, "field 'mLineView'");
        // mLineView is a plain View, so the found view is stored without a cast.
        target.mLineView = view;
    }

    @Override
    public void unbind(T target) {
        target.mTvDate = null;
        target.mTvScoreReceiver = null;
        target.mTvScoreType = null;
        target.mTvScoreFrom = null;
        target.mIvRedPoint = null;
        target.rlContent = null;
        target.mLineView = null;
    }
}
