/*
 * Shows personal settings: three switches for do-not-disturb, sound and vibration, plus links to
 * feedback, about, password change, help and logout. initData reads the saved state from the chat
 * helper's model into the switches. Each setter writes a change both to the chat SDK options and
 * to that model, keeping the two in step. Logout goes through a confirmation dialog, whose confirm
 * callback sends the logout request.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.ChatHelper;
import com.cyvaria.ziyue.chat.DemoHXSDKModel;
import com.cyvaria.ziyue.fragment.ExitClassDialogFragment;
import com.cyvaria.ziyue.net.AccountApi;
import com.cyvaria.ziyue.user.ui.EditPasswordActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.UISwitchButton;

/**
 * 个人设置页面
 * <p/>
 */
public class SettingActivity extends BaseActivity implements ExitClassDialogFragment.OnConfirmListener{

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Fetched once in initData and changed by every setter, so the setters need initData to have
     * run first.
     */
    private EMChatOptions chatOptions;
    private DemoHXSDKModel chatModel;

    /**
     * 是否接收消息
     */
    @Bind(R.id.sb_setting_interrupt)
    UISwitchButton sw_interrupt;
    /**
     * 是否有声音提示
     */
    @Bind(R.id.sb_setting_voice)
    UISwitchButton sw_voice;
    /**
     * 是否震动提示
     */
    @Bind(R.id.sb_setting_vibrate)
    UISwitchButton sw_vibrate;
    /**
     * Created on the first logout tap and reused after that.
     */
    private ExitClassDialogFragment exitDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.setting));

        chatModel = (DemoHXSDKModel) ChatHelper.getInstance().getModel();
        chatOptions = EMChatManager.getInstance().getChatOptions();
        // 获取设置状态
        sw_interrupt.setChecked(!chatModel.getSettingMsgNotification());
        sw_voice.setChecked(chatModel.getSettingMsgSound());
        sw_vibrate.setChecked(chatModel.getSettingMsgVibrate());
    }

    @Override
    protected void initListeners() {
        sw_interrupt.setOnCheckedChangeListener(new InterruptSwitchListener(this));
        sw_voice.setOnCheckedChangeListener(new VoiceSwitchListener(this));
        sw_vibrate.setOnCheckedChangeListener(new VibrateSwitchListener(this));
    }

    /**
     * 设置是否接收消息
     */
    final void setNotificationEnabled(boolean checked) {
        // Checked means do-not-disturb is on. For example, checking the switch turns off SDK
        // notifications and stores false, which initData later reads back as a checked switch.
        if (checked) {
            // 开启免打扰，关闭通知
            chatOptions.setNotificationEnable(false);
            // 设置hx sdk的设置
            EMChatManager.getInstance().setChatOptions(chatOptions);
            // 设置应用的设置
            ChatHelper.getInstance().getModel().setSettingMsgNotification(false);

        } else {
            // 关闭免打扰，打开通知
            chatOptions.setNotificationEnable(true);
            // 设置hx sdk的设置
            EMChatManager.getInstance().setChatOptions(chatOptions);
            // 设置应用的设置
            ChatHelper.getInstance().getModel().setSettingMsgNotification(true);
        }
    }

    /**
     * 设置是否震动
     */
    final void setVibrateEnabled(boolean checked) {
        // Both branches apply the same three steps with opposite values: change the shared
        // options, push them to the chat manager, then save the value in the app model.
        if (!checked) {
            // 不打开
            chatOptions.setNoticedByVibrate(false);
            // 设置hx sdk的数据
            EMChatManager.getInstance().setChatOptions(chatOptions);
            // 设置应用的通知
            ChatHelper.getInstance().getModel().setSettingMsgVibrate(false);

        } else {
            chatOptions.setNoticedByVibrate(true);
            // 放到hx中
            EMChatManager.getInstance().setChatOptions(chatOptions);
            // 存到应用中
            ChatHelper.getInstance().getModel().setSettingMsgVibrate(true);
        }
    }

    /**
     * 设置是否有声音
     */
    final void setSoundEnabled(boolean checked) {
        // Unlike the interrupt switch, checked here means the feature is on.
        if (!checked) {
            // 关闭声音
            chatOptions.setNoticeBySound(false);
            // 设置hx的设置
            EMChatManager.getInstance().setChatOptions(chatOptions);
            // 设置应用的设置
            ChatHelper.getInstance().getModel().setSettingMsgSound(false);

        } else {
            chatOptions.setNoticeBySound(true);
            // 设置hx的设置
            EMChatManager.getInstance().setChatOptions(chatOptions);
            // 设置应用的声音提示
            ChatHelper.getInstance().getModel().setSettingMsgSound(true);
        }
    }


    /**
     * Public with a single View parameter, the form android:onClick handlers in a layout take. The
     * same holds for the handlers below.
     */
    public void feedBack(View view) {
        startActivity(new Intent(this, FeedBackActivity.class));
    }

    public void aboutUs(View view) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    public void modifyPassword(View v) {
        startActivity(new Intent(this, EditPasswordActivity.class));
    }

    /**
     * This does not log out directly; the request is sent only from onExitConfirmed.
     */
    public void logout(View view) {
        showLogoutDialog();
    }

    /**
     * 使用方法说明
     */
    public void help(View view) {
        startActivity(new Intent(this, HelpActivity.class));
    }

    /**
     * 退出登录请求
     */
    private void requestLogout() {
        // The loading indicator is shown for the request, and LogoutCallback receives the result.
        AppUtils.showLoading(this);
        new AccountApi<>().logout(new LogoutCallback(this));
    }


    private void showLogoutDialog(){
        // The title, message and button texts are set only when the dialog is created.
        if(exitDialog == null){
            exitDialog = new ExitClassDialogFragment();
            exitDialog.setContent(getString(R.string.prompt),"是否确认退出当前账号？",getString(R.string.cancel), getString(R.string.make_sure));
            exitDialog.setOnConfirmListener(this);
        }

        // If the fragment is already attached, it is shown through a transaction rather than by
        // calling show again, which would add it a second time.
        if(exitDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().show(exitDialog).commit();
        }else{
            exitDialog.show( getSupportFragmentManager(),"ExitDialogFragment");
        }
    }


    @Override
    public void onExitConfirmed() {
        requestLogout();
    }
}
