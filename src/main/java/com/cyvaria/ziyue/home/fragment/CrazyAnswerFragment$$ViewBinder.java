/*
 * Connects the answer fragment's eight layout views to its fields: bind looks each view up by
 * resource id in the given source and stores it in the matching field of the target, and unbind
 * sets the same eight fields back to null. The field names and types used here must match the
 * fragment's @Bind declarations.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshScrollView;

public class CrazyAnswerFragment$$ViewBinder<T extends CrazyAnswerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView makes bind fail at once, with the quoted field name in its error text,
        // if the layout lacks one of these ids, so no field is left silently null. castView then
        // converts the View to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.rg_exam, "field 'mRgExam'");
        target.mRgExam = finder.castView(view, R.id.rg_exam, "field 'mRgExam'");
        view = finder.findRequiredView(source, R.id.ll_exam, "field 'mLlExam'");
        target.mLlExam = finder.castView(view, R.id.ll_exam, "field 'mLlExam'");
        view = finder.findRequiredView(source, R.id.tv_answer, "field 'mTvAnswer'");
        target.mTvAnswer = finder.castView(view, R.id.tv_answer, "field 'mTvAnswer'");
        view = finder.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit'");
        target.mBtCommit = finder.castView(view, R.id.bt_commit, "field 'mBtCommit'");
        view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext'");
        target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
        view = finder.findRequiredView(source, R.id.wv_rule, "field 'mWvRule'");
        target.mWvRule = finder.castView(view, R.id.wv_rule, "field 'mWvRule'");
        view = finder.findRequiredView(source, R.id.sv_exam, "field 'mSvExam'");
        target.mSvExam = finder.castView(view, R.id.sv_exam, "field 'mSvExam'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fragment no longer holds these views, so any later read of these fields
        // sees null.
        target.mTvTitle = null;
        target.mRgExam = null;
        target.mLlExam = null;
        target.mTvAnswer = null;
        target.mBtCommit = null;
        target.mBtNext = null;
        target.mWvRule = null;
        target.mSvExam = null;
    }
}
