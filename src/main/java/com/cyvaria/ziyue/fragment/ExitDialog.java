/*
 * Shows a confirm dialog whose title, message and button labels come from setTexts, and calls
 * ExitListener.onConfirm when the confirm button is pressed. The texts and the share card type
 * must be set before the view is created, because onCreateView reads them only once, through
 * bindTexts and the checks after it. An empty title hides the title and enlarges the message. An
 * empty cancel label leaves a single confirm button. A set share card type hides the title and
 * blocks cancelling.
 */
package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.model.ShareCardType;

/**
 * 自定义 退出按钮界面
 */
public class ExitDialog extends DialogFragment implements View.OnClickListener {
    private ExitListener listener;
    private String title, content, cancelText, confirmText;
    private TextView titleView, contentView, cancelView, confirmView;
    private ShareCardType shareCardType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_exit, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        confirmView = (TextView) view.findViewById(R.id.tv_make_sure);
        confirmView.setOnClickListener(this);
        // Runs after all four views are found, since it writes to each of them.
        bindTexts();
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            contentView.setTextSize(17f);
        }
        // Applied after bindTexts, so a share card hides the title even when one was given.
        if (shareCardType != null) {
            setCancelable(false);
            titleView.setVisibility(View.GONE);
            contentView.setTextSize(17f);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    public void setTexts(String title, String content, String cancelText, String confirmText) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public void setShareCardType(ShareCardType shareCardType) {
        this.shareCardType = shareCardType;
    }

    @Override
    public void onClick(View v) {
        // Only confirm reaches the listener; cancel and any other click just close the dialog.
        switch (v.getId()) {
            case R.id.tv_make_sure:
                listener.onConfirm();
                break;
        }
        getDialog().dismiss();
    }

    private void bindTexts() {
        // With no cancel label the confirm button is the only way out, so the back key and outside
        // taps are disabled.
        if (TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.GONE);
            confirmView.setTextColor(getResources().getColor(R.color.text_default));
            setCancelable(false);
        } else {
            cancelView.setText(cancelText);
        }
        titleView.setText(title);
        contentView.setText(content);
        confirmView.setText(confirmText);
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    public interface ExitListener {
        void onConfirm();
    }
}
