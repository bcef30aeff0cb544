/*
 * A share dialog that sits at the bottom of the screen. The caller sets the content with
 * setShareContent or setLiveShareContent before the view is created. onCreateView gives each
 * button a quarter of the screen width and sends the platform and cancel buttons to onClick, which
 * picks a ShareSDK platform by button id and shares through ShareUtils. The ziyue button appears
 * only when a ziyue listener was given and the user is logged in; it is wired through
 * ShareDialogClickListener. onStart stretches the window across the bottom, and onDestroyView
 * unbinds the views.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.model.ShareModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ShareUtils;

public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {
    @Bind(R.id.ib_ziyue)
    ImageButton mIbZiyue;
    @Bind(R.id.ib_chat)
    ImageButton mIbChat;
    @Bind(R.id.ib_chat_friend)
    ImageButton mIbChatFriend;
    @Bind(R.id.ib_qq)
    ImageButton mIbQq;
    @Bind(R.id.ib_weibo)
    ImageButton mIbWeibo;
    @Bind(R.id.bt_cancel)
    Button mBtCancel;

    /**
     * Null hides the ziyue button; it is read only when onCreateView runs.
     */
    private View.OnClickListener ziyueClickListener;
    private PlatformActionListener platformListener;
    private ShareModel shareModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed before the dialog's content is set, since window features must
        // be requested first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        int width = AppUtils.getScreenWidth();
        View view = inflater.inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, view);
        // One shared params object gives every button a quarter of the screen width; on a
        // 1080-pixel screen each button is 270 pixels wide.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
        mIbChat.setOnClickListener(this);
        mIbChat.setLayoutParams(params);
        mIbChatFriend.setOnClickListener(this);
        mIbChatFriend.setLayoutParams(params);
        mIbQq.setOnClickListener(this);
        mIbQq.setLayoutParams(params);
        mIbWeibo.setOnClickListener(this);
        mIbWeibo.setLayoutParams(params);
        // Both conditions are checked once, when the view is created; logging in while the dialog
        // is open does not show the button.
        if (ziyueClickListener != null && AppUtils.isLoggedIn()) {
            mIbZiyue.setVisibility(View.VISIBLE);
            mIbZiyue.setLayoutParams(params);
            mIbZiyue.setOnClickListener(ShareDialogClickListener.create(this));

        } else {
            mIbZiyue.setVisibility(View.GONE);
        }
        mBtCancel.setOnClickListener(this);
        getDialog().getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    /**
     * Needs a non-null ziyueClickListener, which holds whenever the ziyue button was wired. The
     * listener runs first, then the dialog closes.
     */
    void performItemClick(View v) {
        ziyueClickListener.onClick(v);
        getDialog().dismiss();
    }

    @Override
    public void onClick(View v) {
        Platform plat = null;
        switch (v.getId()) {
            case R.id.ib_chat:
                plat = ShareSDK.getPlatform(Wechat.NAME);
                break;

            case R.id.ib_chat_friend:
                plat = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case R.id.ib_qq:
                plat = ShareSDK.getPlatform(QQ.NAME);
                break;
            case R.id.ib_weibo:
                plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;

        }
        // Cancel, any other id, or a null model shares nothing. The dialog is dismissed in every
        // case, so cancel just closes it.
        if (plat != null && shareModel != null) {
            ShareUtils.shareToPlatform(AppUtils.getAppContext(), shareModel.shareTitle, shareModel
                            .shareDescription
                    , shareModel.sharePicture, shareModel.shareUrl, platformListener, plat);
        }
        getDialog().dismiss();
    }

    /**
     * Passes a null ziyue listener, so the ziyue button stays hidden.
     */
    public void setShareContent(ShareModel shareModel, PlatformActionListener platformListener) {
        setShareContent(shareModel, platformListener, null);
    }

    public void setLiveShareContent(LiveInfo liveInfo) {
        setLiveShareContent(liveInfo, null);
    }

    /**
     * A null liveInfo gives a null model, so platform taps only close the dialog.
     */
    public void setLiveShareContent(LiveInfo liveInfo, PlatformActionListener platformActionListener) {
        ShareModel model = null;
        if (liveInfo != null) {
            model = new ShareModel();
            model.shareTitle = liveInfo.shareTitle;
            model.shareDescription = liveInfo.shareDescription;
            model.sharePicture = liveInfo.sharePicture;
            model.shareUrl = liveInfo.shareUrl;
        }
        setShareContent(model, platformActionListener);
    }

    /*
    * 设置分享内容和需要的数据
    * */
    public void setShareContent(ShareModel shareModel, PlatformActionListener platformListener, View.OnClickListener ziyueClickListener) {
        // Must be called before onCreateView, because that is where the ziyue button's visibility
        // is decided.
        this.shareModel = shareModel;
        this.platformListener = platformListener;
        this.ziyueClickListener = ziyueClickListener;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Window size, gravity and background are applied here, once the dialog's window exists,
        // so the sheet spans the full width at the bottom and the transparent background lets the
        // layout's own shape show.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the six view fields so they do not outlive the view.
        ButterKnife.unbind(this);
    }

}
