/*
 * Asks the user to confirm giving up the quiz, reusing the wrong-answer layout with a new title
 * and relabelled buttons: bt_help becomes the confirm button and bt_next becomes the one for
 * playing on. Every click, close included, is forwarded by its view to the GiveUpListener, which
 * tells them apart by id. The dialog never dismisses itself.
 */
package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyvaria.ziyue.R;

/**
 * 放弃答题确认对话窗
 */
public class ExamGiveUpDialog extends DialogFragment implements View.OnClickListener {


    private GiveUpListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_exam_error, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("是否确定放弃答题?");
        view.findViewById(R.id.ib_close).setOnClickListener(this);
        Button bt_help = (Button) view.findViewById(R.id.bt_help);
        bt_help.setOnClickListener(this);
        bt_help.setText("确定");
        Button bt_next = (Button) view.findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);
        bt_next.setText("再玩会儿");
        // Only outside taps are blocked. Unlike the timeout and wrong-answer dialogs it stays
        // cancelable, so the back key still closes it without notifying the listener.
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onAction(v);
        }
    }

    public void setListener(GiveUpListener listener) {
        this.listener = listener;
    }

    public interface GiveUpListener {
        void onAction(View v);
    }


}
