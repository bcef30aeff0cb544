/*
 * Builds the settings screen, whose content depends on whether a user is logged in. For a
 * logged-in user, initViews shows the account-binding, chat-option, feedback and logout sections,
 * loads the chat notification switches from the chat model and asks BindApi for the bound
 * platforms. Switch changes write through both the shared EMChatOptions object and the chat model.
 * Item clicks either open other screens or record a pendingAction string and show a confirm
 * dialog. onConfirm then dispatches on that string to unbind, or to log out through LoginApi.
 * Binding QQ or WeChat goes through ShareSDK authorization, and its onComplete callback is what
 * sends the bind request.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.HelpActivity;
import com.cyvaria.ziyue.chat.ChatManager;
import com.cyvaria.ziyue.chat.DemoHXSDKModel;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.login.api.BindApi;
import com.cyvaria.ziyue.login.api.LoginApi;
import com.cyvaria.ziyue.model.PlatformModel;
import com.cyvaria.ziyue.model.PlatformType;
import com.cyvaria.ziyue.user.ui.EditPasswordActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.UISwitchButton;
import com.cyvaria.ziyue.view.SettingItemView;

import java.util.HashMap;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener,
        PlatformActionListener, TitledConfirmDialogFragment.OnConfirmListener, SettingItemView.OnSettingItemClickListener {

    @Bind(R.id.sb_setting_voice)
    UISwitchButton mSbSettingVoice;
    @Bind(R.id.sb_setting_vibrate)
    UISwitchButton mSbSettingVibrate;
    @Bind(R.id.siv_feedback)
    SettingItemView mSivFeedback;
    @Bind(R.id.siv_about)
    SettingItemView mSivAbout;
    @Bind(R.id.siv_help)
    SettingItemView mSivHelp;

    /**
     * Passed by onConfirm to loginWithModel when the pending action is "qq". While it is null,
     * confirming does nothing.
     */
    PlatformModel qqModel;
    @Bind(R.id.siv_qq)
    SettingItemView mSivQq;

    /**
     * Same role as qqModel, but for the "wx" pending action.
     */
    PlatformModel wechatModel;
    @Bind(R.id.siv_we_chat)
    SettingItemView mSivWeChat;
    @Bind(R.id.bt_exit)
    Button mBtExit;
    @Bind(R.id.sb_setting_interrupt)
    UISwitchButton mSbSettingInterrupt;
    @Bind(R.id.siv_update_pwd)
    SettingItemView mSivUpdatePwd;
    @Bind(R.id.siv_email)
    SettingItemView mSivEmail;
    @Bind(R.id.siv_phone)
    SettingItemView mSivPhone;
    //设置
    @Bind(R.id.ll_chat_option)
    LinearLayout mLlChatOption;
    @Bind(R.id.ll_bind)
    LinearLayout mLlBind;
    @Bind(R.id.ll_feedback)
    LinearLayout mLlFeedback;

    //各平台的绑定状态，默认为未绑定状态
    boolean qqBound, wechatBound, emailBound, phoneBound;
    /**
     * Only assigned when logged in, so the switch handlers depend on initViews having taken that
     * branch.
     */
    private DemoHXSDKModel chatModel;
    /**
     * The single options object every switch setter changes and then hands back to EMChatManager.
     */
    private EMChatOptions chatOptions;
    /**
     * Written in onClick just before the confirm dialog is shown and read in onConfirm. Its values
     * are "qq", "wx", "phone", "email" and "exit"; anything else, including null, makes onConfirm
     * do nothing.
     */
    private String pendingAction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        initTitleBar(getString(R.string.setting));

        if (AppUtils.isLoggedIn()) {//如果已经登录
            mSivEmail.setClickable(false);
            mSivPhone.setClickable(false);
            mSivWeChat.setClickable(false);
            mSivQq.setClickable(false);
            mLlBind.setVisibility(View.VISIBLE);
            mLlChatOption.setVisibility(View.VISIBLE);
            mBtExit.setVisibility(View.VISIBLE);
            mLlFeedback.setVisibility(View.VISIBLE);
            // The interrupt switch shows the inverse of the stored notification flag. For example,
            // notifications on (true) leaves the do-not-disturb switch unchecked.
            chatModel = (DemoHXSDKModel) ChatManager.getInstance().getModel();
            chatOptions = EMChatManager.getInstance().getChatOptions();
            // 设置界面中，需要更新用户的界面显示
            mSbSettingInterrupt.setChecked(!chatModel.getSettingMsgNotification());
            mSbSettingVoice.setChecked(chatModel.getSettingMsgSound());
            mSbSettingVibrate.setChecked(chatModel.getSettingMsgVibrate());
            //获取绑定平台信息
            BindApi.getInstance().getPlatforms(new PlatformBindSubscriber(this));
        } else {
            // Logged out, the account, chat, logout and feedback groups are hidden. The other
            // items stay visible and clickable.
            mLlBind.setVisibility(View.GONE);
            mLlChatOption.setVisibility(View.GONE);
            mBtExit.setVisibility(View.GONE);
            mLlFeedback.setVisibility(View.GONE);
        }
        // The listeners are attached only after the initial setChecked calls, so loading the saved
        // state does not fire the handlers and write the same values back.
        mSbSettingInterrupt.setOnCheckedChangeListener(this::handleInterruptChecked);
        mSbSettingVoice.setOnCheckedChangeListener(this::handleVoiceChecked);
        mSbSettingVibrate.setOnCheckedChangeListener(this::handleVibrateChecked);
        mSivQq.setOnSettingItemClickListener(this);
        mSivWeChat.setOnSettingItemClickListener(this);
        mSivEmail.setOnSettingItemClickListener(this);
        mSivPhone.setOnSettingItemClickListener(this);
        mSivFeedback.setOnSettingItemClickListener(this);
        mSivAbout.setOnSettingItemClickListener(this);
        mSivHelp.setOnSettingItemClickListener(this);
        mSivUpdatePwd.setOnSettingItemClickListener(this);
        mBtExit.setOnClickListener(this);

    }

    /**
     * 设置免打扰选中监听
     */
    final void handleInterruptChecked(CompoundButton compoundButton, boolean Checked) {
        // Forwards the raw checked state. The inversion to a notification flag happens in
        // setNotificationEnabled.
        setNotificationEnabled(Checked);
    }

    /**
     * 设置声音是否打开
     */
    final void handleVoiceChecked(CompoundButton compoundButton, boolean Checked) {
        setSoundEnabled(Checked);
    }

    /**
     * 设置震动选中监听
     */
    void handleVibrateChecked(CompoundButton buttonView, boolean Checked) {
        setVibrateEnabled(Checked);
    }

    // 设置消息提示
    private void setNotificationEnabled(boolean checked) {
        // Checked means do-not-disturb is on, so notifications are turned off. For example,
        // checked=true stores false. Both the SDK options and the model are updated, so the next
        // initViews reads back the same state.
        if (checked) {
            chatOptions.setNotificationEnable(false);
            EMChatManager.getInstance().setChatOptions(chatOptions);
            ChatManager.getInstance().getModel().setSettingMsgNotification(false);
        } else {
            chatOptions.setNotificationEnable(true);
            EMChatManager.getInstance().setChatOptions(chatOptions);
            ChatManager.getInstance().getModel().setSettingMsgNotification(true);
        }
    }

    // 设置震动
    private void setVibrateEnabled(boolean checked) {
        // Unlike the interrupt switch, this one maps directly: checked turns vibration on in both
        // the options and the model.
        if (!checked) {
            chatOptions.setNoticedByVibrate(false);
            EMChatManager.getInstance().setChatOptions(chatOptions);
            ChatManager.getInstance().getModel().setSettingMsgVibrate(false);
        } else {
            chatOptions.setNoticedByVibrate(true);
            EMChatManager.getInstance().setChatOptions(chatOptions);
            ChatManager.getInstance().getModel().setSettingMsgVibrate(true);
        }
    }

    //设置声音
    private void setSoundEnabled(boolean checked) {
        // Maps directly as well: checked stores true for sound in the options and the model.
        if (!checked) {
            chatOptions.setNoticeBySound(false);
            EMChatManager.getInstance().setChatOptions(chatOptions);
            ChatManager.getInstance().getModel().setSettingMsgSound(false);
        } else {
            chatOptions.setNoticeBySound(true);
            EMChatManager.getInstance().setChatOptions(chatOptions);
            ChatManager.getInstance().getModel().setSettingMsgSound(true);
        }
    }

    /**
     * 意见反馈
     */
    public void feedBack(View v) {
        Intent it = new Intent(this, FeedBackActivity.class);
        startActivity(it);
    }

    /**
     * 关于我们
     */
    public void aboutUs(View v) {
        Intent it = new Intent(this, AboutActivity.class);
        startActivity(it);
    }

    /**
     * 修改密码
     */
    public void modifyPassword(View v) {

        Intent it = new Intent(this, EditPasswordActivity.class);
        startActivity(it);
    }

    /**
     * 帮助  
     */
    public void help(View v) {
        startActivity(new Intent(this, HelpActivity.class));
    }

    @Override
    public void onClick(View v) {
        // The switch only gathers the message and the confirm flag. The dialog is built once after
        // it, so every branch that needs confirmation shares one code path.
        String pendingMsg = "";
        boolean showConfirm = false;
        switch (v.getId()) {
            case R.id.siv_feedback:
                feedBack(v);
                break;
            case R.id.siv_about:
                aboutUs(v);
                break;
            case R.id.siv_help:
                help(v);
                break;
            case R.id.siv_qq:
                //使用三方登录注册
                if (qqBound) {
                    //若已绑定qq，按照弹出窗口显示提示
                    pendingAction = "qq";
                    // No request is sent here. Unbinding waits until onConfirm reads
                    // pendingAction.
                    pendingMsg = "确定要解除QQ绑定吗?";
                    showConfirm = true;
                } else {
                    //若未绑定qq，先授权
                    authorize(QQ.NAME);
                }
                break;
            case R.id.siv_we_chat:
                //使用三方登录注册
                if (wechatBound) {
                    //若已绑定微信，按照弹出窗口显示提示，点击确定进行解绑
                    pendingAction = "wx";
                    pendingMsg = "确定要解除微信绑定吗?";
                    showConfirm = true;
                } else {
                    //若未绑定微信，先授权
                    authorize(Wechat.NAME);
                }
                break;
            case R.id.siv_phone:
                //使用手机号码绑定
                if (phoneBound) {
                    // At least one of phone and email must stay bound. With phoneBound true and
                    // emailBound false, only a toast appears and no dialog opens.
                    if (!emailBound) {
                        showToast("手机号码与邮箱至少绑定一项");
                    } else {
                        pendingAction = "phone";
                        pendingMsg = "确定要解除手机号码的绑定吗?";
                        showConfirm = true;
                    }
                } else {
                    // Request code 101 is matched in onActivityResult to mark the phone as bound.
                    startActivityForResult(new Intent(this, BindPhoneActivity.class), 101);
                }
                break;
            case R.id.siv_email:
                //使用邮箱地址绑定
                if (emailBound) {
                    // This mirrors the phone case: email can only be unbound while a phone is
                    // still bound.
                    if (!phoneBound) {
                        showToast("手机号码与邮箱至少绑定一项");
                    } else {
                        pendingAction = "email";
                        pendingMsg = "确定要解除邮箱绑定吗?";
                        showConfirm = true;
                    }
                } else {
                    // Request code 100 is matched in onActivityResult to mark the email as bound.
                    startActivityForResult(new Intent(this, BindEmailActivity.class), 100);
                }
                break;
            case R.id.siv_update_pwd:
                //修改密码
                modifyPassword(v);
                break;
            case R.id.bt_exit:
                //注销
                pendingAction = "exit";
                pendingMsg = "是否确认退出当前账号?";
                showConfirm = true;
                break;
        }
        if (showConfirm) {
            //设置解绑确认框
            TitledConfirmDialogFragment dialog = (TitledConfirmDialogFragment) getSupportFragmentManager()
                    .findFragmentByTag("ConfirmDialogFragment");
            // The dialog is looked up by the tag "ConfirmDialogFragment", so an existing instance
            // is reused. Only a newly created one is added and committed under that tag.
            boolean forceAdd = false;
            if (dialog == null) {
                dialog = new TitledConfirmDialogFragment();
                forceAdd = true;
            }
            android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (forceAdd) {
                //防止重复添加
                ft.add(dialog, "ConfirmDialogFragment");
                ft.commit();
            }
            // Texts and the listener are set on every show, so a reused dialog shows the current
            // message and calls back into this activity.
            dialog.setTexts(null, pendingMsg,
                    getString(R.string.cancel), "确定");
            dialog.setConfirmListener(this);
            ft.show(dialog);
        }
    }

    private void authorize(String name) {
        // Registers this activity as the platform's listener before authorize, so onComplete,
        // onError or onCancel receives the result.
        Platform plat = ShareSDK.getPlatform(name);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(this);
        plat.authorize();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Posts the bind work to the UI thread whichever thread ShareSDK reports completion on.
        runOnUiThread(() -> loginThirdParty(platform));
    }

    void loginThirdParty(Platform platform) {
        // Token and user id come from the platform's stored authorization data.
        String token = platform.getDb().getToken();
        String uid = platform.getDb().getUserId();
        // The QQ bind is only sent when both token and uid are non-null; otherwise nothing
        // happens.
        if (QQ.NAME.equals(platform.getName()) && token != null && uid != null) {
            BindApi.getInstance().bindQq(new QqBindSubscriber(this,
                    this, false), uid, token, "ZIYUEXING_ANDROID", platform.getDb().getUserName());
        } else if (Wechat.NAME.equals(platform.getName())) {
            // For WeChat, the stored "unionid" value is passed in the openid position, along with
            // the refresh token, and no null check is made.
            String openid = platform.getDb().get("unionid");
            String refreshToken = platform.getDb().get("refresh_token");
            BindApi.getInstance().bindWeChat(new WeChatBindSubscriber(this,
                    this, false), uid, openid, token, refreshToken, "ZIYUEXING_ANDROID", platform.getDb().getUserName());
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        AppUtils.showToast("授权失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        AppUtils.showToast("取消授权");
    }

    /**
     * Runs after the user accepts the dialog opened in onClick and picks its action from
     * pendingAction.
     */
    @Override
    public void onConfirm() {
        //执行待定操作
        if ("qq".equals(pendingAction)) {
            loginWithModel(qqModel);
        } else if ("wx".equals(pendingAction)) {
            loginWithModel(wechatModel);
        } else if ("phone".equals(pendingAction)) {
            unbindPhone();
        } else if ("email".equals(pendingAction)) {
            unbindEmail();
        } else if ("exit".equals(pendingAction)) {
            logout();
        }
    }

    private void unbindPhone() {
        // Unbinding reuses the bindPhone request with both values null.
        BindApi.getInstance().bindPhone(new PhoneUnbindSubscriber(this,
                this, false), null, null);
    }

    private void unbindEmail() {
        // Same approach as unbindPhone, sending bindEmail with null values.
        BindApi.getInstance().bindEmail(new EmailUnbindSubscriber(this,
                this, false), null, null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed bind screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                //邮箱绑定成功
                new PlatformModel().oAuthPlatform = PlatformType.EMAIL;
                // Only the local flag and the item's arrow icon change here, so a later phone
                // unbind is allowed without fetching the platforms again.
                emailBound = true;
                mSivEmail.setArrowRes(R.mipmap.platform_bind);
                break;
            case 101:
                //手机绑定成功
                new PlatformModel().oAuthPlatform = PlatformType.PHONE;
                phoneBound = true;
                mSivPhone.setArrowRes(R.mipmap.platform_bind);
                break;
        }
    }

    private void loginWithModel(PlatformModel model) {
        // A null model, for example one never assigned, skips the request silently.
        if (model != null) {
            BindApi.getInstance().unbindPlatform(new PlatformUnbindSubscriber(this,
                    this, false, model), model.openId, "ZIYUEXING_ANDROID", model.oAuthPlatform);
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // The logout request is only sent after the user confirms the "exit" pending action in
        // onConfirm.
        LoginApi.getInstance().logout(new LogoutSubscriber(this, this, false));
    }

}
