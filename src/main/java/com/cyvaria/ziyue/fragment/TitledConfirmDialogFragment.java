/*
 * A confirm dialog with an optional title, a message, and cancel and confirm buttons; each button
 * fires its own listener before the dialog closes. setTexts must run before the view is created,
 * because onCreateView checks the title and fills all texts only once. With no title, the title
 * view is hidden and the message is shown at 15sp. onStart then stretches the window to full width
 * over a transparent background.
 */
package com.cyvaria.ziyue.fragment;

import android.app.Dialog;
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
 * 确认取消对话框
 */
public class TitledConfirmDialogFragment extends DialogFragment implements View.OnClickListener {
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;

    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView confirmButton;

    /**
     * May be null; the cancel button then only closes the dialog.
     */
    private OnCancelListener cancelListener;
    /**
     * May be null; the confirm button then only closes the dialog.
     */
    private OnConfirmListener confirmListener;

    public TitledConfirmDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_confirm, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // A null or empty title both hide the title row, and the message is enlarged to 15sp to
        // stand alone.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        refreshTexts();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The width fills the screen, the height wraps the content, and the transparent background
        // shows the layout's own.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Only stores the strings; call it before the dialog is shown.
     */
    public void setTexts(String title, String content, String cancelText, String confirmText) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
            case R.id.tv_confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
            default:
                break;
        }
        // Dismisses on every click, after the matching listener has run.
        getDialog().dismiss();
    }

    private void refreshTexts() {
        // A null string shows as empty text.
        titleView.setText(title);
        contentView.setText(content);
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public static interface OnConfirmListener {
        void onConfirm();
    }

    public static interface OnCancelListener {
        void onCancel();
    }
}
