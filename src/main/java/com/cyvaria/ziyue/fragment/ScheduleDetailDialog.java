/*
 * Shows a title, body text and a confirm button. setData must be called before the view is built,
 * because onCreateView copies the three strings into the views once. A later setData call does not
 * refresh them. Every click handled here dismisses the dialog, and a confirm click first runs the
 * ConfirmListener when one is present.
 */
package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvaria.ziyue.R;

/**
 * 课表,课时计划详情
 */
public class ScheduleDetailDialog extends DialogFragment implements View.OnClickListener {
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
        // Inflated with a null parent, so the root's layout params are ignored. Width and height
        // come from onStart.
        View rootView = inflater.inflate(R.layout.fragment_schedule_detail, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_schedule_detail_title);
        contentView = (TextView) rootView.findViewById(R.id.tv_schedule_detail_content);
        confirmView = (TextView) rootView.findViewById(R.id.tv_make_sure);
        confirmView.setOnClickListener(this);

        // Fills the views from whatever setData stored. Null strings leave the views empty.
        fillViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog to full width with height wrapped to content. The transparent
        // background lets the layout draw its own frame.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Only stores the strings. They reach the screen when onCreateView calls fillViews.
     */
    public void setData(String title, String content, String confirmText) {
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_make_sure:
                // A confirm click with no listener simply falls through to the dismiss below.
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
        }
        // Runs after the switch for any clicked view, so the dialog closes even without a
        // listener.
        getDialog().dismiss();
    }

    /**
     * Depends on onCreateView having set all three views; calling it earlier would hit null views.
     */
    private void fillViews() {
        titleView.setText(title);
        contentView.setText(content);
        confirmView.setText(confirmText);
    }


    /**
     * Callback for the confirm button, invoked before the dialog dismisses.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
