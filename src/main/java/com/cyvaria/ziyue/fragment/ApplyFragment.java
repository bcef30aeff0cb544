/*
 * Confirms with the user and then agrees to every unread join-class application addressed to the
 * current person. Confirm fetches the whole list in one page, and agreeAll keeps the UNREAD
 * entries and sends one AGREE update for each. Each update's success or failure decrements the
 * pending counter, and finishApply runs once it reaches zero. finishApply reports onApplyDone and
 * then dismisses; any dismissal reports onDialogDismiss, so a finished run fires both callbacks in
 * that order.
 */
package com.cyvaria.ziyue.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Apply;
import com.cyvaria.ziyue.model.ApplyStatus;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.school.api.ApplyManager;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 进班申请的批量处理对话框: 同意我收到的所有未处理的进班申请
 */
public class ApplyFragment extends DialogFragment implements View.OnClickListener {

    /**
     * 对话框的结果
     */
    public interface ApplyCallback {
        /**
         * 对话框关闭
         */
        default void onDialogDismiss() {
        }

        /**
         * 申请已处理完
         */
        default void onApplyDone() {
        }
    }

    /**
     * Optional; every use checks it for null.
     */
    private ApplyCallback callback;

    /**
     * 还在等结果的申请数
     */
    private int pending;

    public void setCallback(ApplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The title feature has to be removed before the dialog gets its content view, which
        // happens after onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_confirm, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.apply_all_title));
        ((TextView) view.findViewById(R.id.tv_content)).setText(getString(R.string.apply_all_content));
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        cancel.setText(getString(R.string.apply_all_cancel));
        confirm.setText(getString(R.string.apply_all_confirm));
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Applied after super.onStart so it reaches the dialog window: full screen width, height
        // fitted to the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Page 1 with size Integer.MAX_VALUE asks for all applications in one answer, so
                // no further pages are fetched.
                ApplyManager.getInstance().getApplyList(new ApplyListSubscriber(), AppUtils.getPersonId(), 1,
                        Integer.MAX_VALUE);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDialogDismiss();
        }
    }

    /**
     * 逐个同意未处理的申请, 全部有结果后通知
     */
    final void agreeAll(List<Apply> applies) {
        List<Apply> unread = new ArrayList<>();
        if (applies != null) {
            for (Apply apply : applies) {
                // Null entries and entries in any other status are skipped.
                if (apply != null && ApplyStatus.UNREAD == apply.applyStatus) {
                    unread.add(apply);
                }
            }
        }
        // The full count is set before the first update request goes out, so the countdown starts
        // from the whole total.
        pending = unread.size();
        // With nothing unread, for example three applications already handled, the run finishes at
        // once.
        if (pending == 0) {
            finishApply();
            return;
        }
        for (Apply apply : unread) {
            ApplyManager.getInstance().updateApplyStatus(new AgreeSubscriber(apply), apply.applyId,
                    ApplyStatus.AGREE.getName());
        }
    }

    final void onOneDone() {
        pending--;
        // Example: 3 unread, 2 succeed and 1 fails: pending goes 3, 2, 1, 0, and finishApply runs
        // on the third answer.
        if (pending <= 0) {
            finishApply();
        }
    }

    private void finishApply() {
        if (callback != null) {
            callback.onApplyDone();
        }
        // dismissAllowingStateLoss lets the dismissal go through even after the activity's state
        // is saved; isAdded skips it once the fragment has left its activity.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    private class ApplyListSubscriber extends ProgressSubscriber<HttpListResult<Apply>> {

        ApplyListSubscriber() {
            super(getActivity());
        }

        @Override
        public void onNext(HttpListResult<Apply> result) {
            agreeAll(result == null ? null : result.list);
        }
    }

    private class AgreeSubscriber extends ProgressSubscriber<Object> {
        final Apply apply;

        AgreeSubscriber(Apply apply) {
            super(getActivity(), false);
            this.apply = apply;
        }

        @Override
        public void onNext(Object o) {
            // The Apply in the fetched list is also marked agreed locally.
            apply.applyStatus = ApplyStatus.AGREE;
            onOneDone();
        }

        @Override
        public void onError(Throwable e) {
            // A failed update still counts down pending, so one failure does not keep the run from
            // finishing.
            super.onError(e);
            onOneDone();
        }
    }
}
