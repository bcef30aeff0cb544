/*
 * Shows the timeout dialog with close and next buttons and forwards each click's view to the
 * ExamTimeoutListener. It cannot be cancelled by the back key or outside taps and never dismisses
 * itself, so the listener must close it.
 */
package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaria.ziyue.R;

/**
 * 答题超时对话窗
 */
public class ExamTimeoutDialog extends DialogFragment implements View.OnClickListener {


    private ExamTimeoutListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_exam_timeout, null);
        view.findViewById(R.id.ib_close).setOnClickListener(this);
        view.findViewById(R.id.bt_next).setOnClickListener(this);
        setCancelable(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to full width and clears its background so the layout's own shape
        // shows.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onAction(v);
        }
    }

    public void setListener(ExamTimeoutListener listener) {
        this.listener = listener;
    }

    public interface ExamTimeoutListener {
        void onAction(View v);
    }


}
