/*
 * Bottom sheet dialog with a save button and a cancel button. onCreateView inflates the layout and
 * wires both buttons; onStart stretches the window to full width at the bottom with a transparent
 * background. onClick always dismisses first, then forwards any button other than cancel to the
 * listener set through setOnQrDialogListener.
 */
package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cyvaria.ziyue.R;

/**
 * 二维码操作对话框 (底部弹出): 保存图片 / 取消。点击的按钮 id 交给宿主的 OnQrDialogListener。
 */
public class QrDialogFragment extends DialogFragment implements View.OnClickListener {

    private OnQrDialogListener listener;

    public interface OnQrDialogListener {
        void onDialogButtonClick(int id);
    }

    public void setOnQrDialogListener(OnQrDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog gets its content, which DialogFragment sets only after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_qr, null);
        rootView.findViewById(R.id.bt_dialog_qr_save).setOnClickListener(this);
        rootView.findViewById(R.id.bt_dialog_qr_cancel).setOnClickListener(this);

        getDialog().getWindow().setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        getDialog().dismiss();
        // Cancel only dismisses; with no listener set, save also only dismisses.
        if (v.getId() != R.id.bt_dialog_qr_cancel && listener != null) {
            listener.onDialogButtonClick(v.getId());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window gets its size and gravity here, after super.onStart has shown the dialog.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }
}
