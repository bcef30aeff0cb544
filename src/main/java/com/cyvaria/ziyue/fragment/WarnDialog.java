/*
 * A notice dialog with a message and one confirm button. The user cannot dismiss it by back press
 * or an outside tap. setData, and optionally setConfirmListener, must be called before showing,
 * because onCreateView copies the strings into the views once. A missing title hides the title
 * view. Every handled click dismisses the dialog, after the callback when one is set.
 */
package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvaria.ziyue.R;

/**
 * 一个自定义提示弹出框
 */
public class WarnDialog extends DialogFragment implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    private TextView confirmView;
    private String title;
    private String content;
    private String confirmText;
    private ConfirmListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the window title so only the inflated layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_warn, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        confirmView = (TextView) rootView.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
        // Blocks both back press and outside touches, so only the confirm button closes the
        // dialog.
        setCancelable(false);
        // A null or empty title hides the row, and the content keeps the layout's text size.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }
        fillViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width with height wrapped to content. The transparent background lets the layout
        // draw its own frame.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Only stores the strings. They reach the views when onCreateView runs, so setData must be
     * called before showing.
     */
    public void setData(String title, String content, String confirmText) {
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (callback != null) {
                    // Runs before the dismiss below, so the listener acts while the dialog is
                    // still showing.
                    callback.onConfirm();
                }
                break;
        }
        // Reached for every clicked view, so the dialog closes whether or not a listener is set.
        getDialog().dismiss();
    }

    /**
     * Needs all three views from onCreateView, so it cannot run before the view is built.
     */
    private void fillViews() {
        titleView.setText(title);
        contentView.setText(content);
        confirmView.setText(confirmText);
    }

    /**
     * Takes effect only for clicks after this call. Passing null means confirm just closes the
     * dialog.
     */
    public void setConfirmListener(ConfirmListener callback) {
        this.callback = callback;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
