package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.CrazyAnswer;

/**
 * 疯狂答题   答题完成之后弹出窗口
 */
public class ExamFinishDialog extends DialogFragment implements View.OnClickListener {

    private ExamFinishListener listener;
    private CrazyAnswer answer;

    /**
     * setAnswer must be called before showing, because title and content are read from answer
     * here. Recreated by the system (a configuration change, a restored process), the dialog has
     * neither its answer nor its listener, which only the quiz gives, so it closes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (answer == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_exam_finish, null);
        view.findViewById(R.id.ib_close).setOnClickListener(this);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_title.setText(answer.title);
        tv_content.setText(answer.content);
        view.findViewById(R.id.bt_go).setOnClickListener(this);
        setCancelable(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    public void setAnswer(CrazyAnswer answer) {
        this.answer = answer;
    }

    /**
     * Close and go are both forwarded, and the dialog does not dismiss itself.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onAction(v);
        }
    }

    public void setListener(ExamFinishListener listener) {
        this.listener = listener;
    }

    public interface ExamFinishListener {
        void onAction(View v);
    }


}
