/*
 * Shows the wrong-answer dialog with close, help and next buttons and passes each click's view to
 * the single ExamErrorListener. The dialog never dismisses itself: setCancelable(false) blocks the
 * back key and outside taps, and onClick only forwards the click, so the listener must close it.
 */
package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaria.ziyue.R;

/**
 * 答题错误对话窗
 */
public class ExamErrorDialog extends DialogFragment implements View.OnClickListener {


    private ExamErrorListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_exam_error, null);
        view.findViewById(R.id.ib_close).setOnClickListener(this);
        view.findViewById(R.id.bt_help).setOnClickListener(this);
        view.findViewById(R.id.bt_next).setOnClickListener(this);
        setCancelable(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the window is changed
        // only when one exists.
        if (getDialog() != null) {
            // Full width with a transparent background lets the layout draw its own frame.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onAction(v);
        }
    }

    public void setListener(ExamErrorListener listener) {
        this.listener = listener;
    }

    public interface ExamErrorListener {
        void onAction(View v);
    }


}
