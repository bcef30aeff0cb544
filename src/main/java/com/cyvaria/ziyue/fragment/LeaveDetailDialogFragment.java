/*
 * Shows an organization's logo, name and introduction, with the live room's description, in a
 * dialog. The dialog closes on its confirm button or a touch outside it. The LiveInfo may arrive
 * before or after the views exist. fillViews writes it only when both are present, so it runs from
 * onCreateView and again from setLiveInfo.
 */
package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.model.LiveInfo;

/**
 * 直播间详情弹框: 机构头像、名称、机构简介和直播间简介
 */
public class LeaveDetailDialogFragment extends DialogFragment implements View.OnClickListener {

    private ImageView logoView;
    private TextView nameView;
    private TextView orgIntroduceView;
    private TextView liveDescriptionView;
    private LiveInfo liveInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog receives its content view, which happens after onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_leave_detail, null);
        logoView = (ImageView) rootView.findViewById(R.id.iv_org_logo);
        nameView = (TextView) rootView.findViewById(R.id.tv_org_name);
        orgIntroduceView = (TextView) rootView.findViewById(R.id.tv_org_introduce);
        liveDescriptionView = (TextView) rootView.findViewById(R.id.tv_live_description);
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        getDialog().setCanceledOnTouchOutside(true); // 外部点击取消
        fillViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * May be called before or after the view exists; a shown dialog is refreshed at once.
     */
    public void setLiveInfo(LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
        // nameView is only assigned in onCreateView, so a non-null value means the views exist.
        if (nameView != null) {
            fillViews();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    private void fillViews() {
        // Without info the views keep their layout defaults.
        if (liveInfo == null) {
            return;
        }
        ImageLoader.displayCircleImage(liveInfo.logo, logoView, R.mipmap.icon_circle_default);
        nameView.setText(liveInfo.orgName);
        // Null or empty text in either field falls back to the same live_no_introduce string.
        orgIntroduceView.setText(TextUtils.isEmpty(liveInfo.orgIntroduce)
                ? getString(R.string.live_no_introduce) : liveInfo.orgIntroduce);
        liveDescriptionView.setText(TextUtils.isEmpty(liveInfo.liveDescription)
                ? getString(R.string.live_no_introduce) : liveInfo.liveDescription);
    }
}
