/*
 * A confirm dialog with a message, an optional cancel button and a confirm button. Either button
 * passes its view id to one listener and then closes the dialog. setTexts must run before the view
 * is created, because refreshTexts reads the stored strings only once, in onCreateView. When no
 * cancel text is given, the cancel button is hidden and refreshTexts marks the dialog
 * non-cancelable.
 */
package com.cyvaria.ziyue.fragment;

import android.app.Dialog;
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
 * 确认取消对话框
 */
public class ConfirmDialogFragment extends DialogFragment implements View.OnClickListener {
    private String content;
    private String cancelText;
    private String sureText;
    /**
     * Read only in onCreateView, where it is passed to setCancelable.
     */
    private boolean cancelable;
    private OnConfirmListener confirmListener;

    private TextView contentView;
    private TextView cancelButton;
    private TextView sureButton;

    public ConfirmDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_comfirm, null);
        contentView = (TextView) view.findViewById(R.id.tv_comfirm_content);
        cancelButton = (TextView) view.findViewById(R.id.tv_comfirm_cancel);
        cancelButton.setOnClickListener(this);
        sureButton = (TextView) view.findViewById(R.id.tv_comfirm_sure);
        sureButton.setOnClickListener(this);
        // Runs after the findViewById calls, because it writes into those views.
        refreshTexts();
        // Runs after refreshTexts, so this value replaces the setCancelable(false) made there when
        // there is no cancel text.
        setCancelable(cancelable);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The width fills the screen, the height wraps the content, and the transparent background
        // lets the layout draw its own.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Only stores the strings; a view that is already built is not updated.
     */
    public void setTexts(String content, String cancelText, String sureText) {
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Both buttons share this branch; the listener tells them apart by the id it receives,
            // tv_comfirm_cancel or tv_comfirm_sure.
            case R.id.tv_comfirm_cancel:
            case R.id.tv_comfirm_sure:
                if (confirmListener != null) {
                    confirmListener.onButtonClicked(v.getId());
                }
                break;
            default:
                break;
        }
        // Dismisses on every click, after the listener has run.
        getDialog().dismiss();
    }

    private void refreshTexts() {
        // isEmpty treats null and "" alike. Either one gives a single-button dialog whose confirm
        // text uses the default color.
        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
            sureButton.setTextColor(getResources().getColor(R.color.text_default));
            setCancelable(false);
        } else {
            cancelButton.setText(cancelText);
        }
        // The message and confirm text are set in every case; a null string shows as empty text.
        contentView.setText(content);
        sureButton.setText(sureText);
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public static interface OnConfirmListener {
        void onButtonClicked(int id);
    }
}
