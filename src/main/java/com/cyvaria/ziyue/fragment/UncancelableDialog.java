/*
 * Shows a message with one confirm button that back presses and outside taps cannot dismiss.
 * setData, and optionally setConfirmListener, must be called before showing, because onCreateView
 * copies the strings into the views once. Without a title, the title view is hidden and the
 * content is set to 15sp. Every handled click dismisses the dialog, after the callback when one is
 * set.
 */
package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvaria.ziyue.R;

/**
 * 自定义弹出框,不可取消
 */
public class UncancelableDialog extends DialogFragment implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    private TextView confirmView;
    private String title;
    private String content;
    private String confirmText;
    private ConfirmListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On a DialogFragment this blocks both back press and outside touches, which leaves the
        // confirm button as the only way to close.
        setCancelable(false);
        View rootView = inflater.inflate(R.layout.dialog_un_cancelable, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        confirmView = (TextView) rootView.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
        // TextUtils.isEmpty treats null and "" alike, so a title left null in setData hides the
        // title row.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            // The 15sp size applies only in the title-less case. With a title, the layout's own
            // size stays.
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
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
     * Takes effect only for clicks after this call. Passing null means the confirm button just
     * closes the dialog.
     */
    public void setConfirmListener(ConfirmListener callback) {
        this.callback = callback;
    }

    /**
     * Callback for the confirm button, invoked just before the dialog dismisses.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
