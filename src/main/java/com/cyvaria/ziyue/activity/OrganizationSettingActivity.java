/*
 * Organization settings screen. Four SettingItemView rows and a logout text are wired to this
 * activity; they open the feedback, about, help and change-password screens, or ask for logout
 * confirmation. onClick dispatches on the clicked view's id. Logout goes through a single
 * ExitDialog that is built on first use and then reused. When the user confirms, onConfirm logs
 * out, shows a toast, opens LoginActivity and finishes the activities tracked by ActivityStack.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.fragment.ExitDialog;
import com.cyvaria.ziyue.home.ui.AboutActivity;
import com.cyvaria.ziyue.home.ui.FeedBackActivity;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.user.ui.EditPasswordActivity;
import com.cyvaria.ziyue.utils.ActivityStack;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.SettingItemView;

public class OrganizationSettingActivity extends BaseActivity implements View.OnClickListener, ExitDialog.ExitListener,SettingItemView.OnSettingItemClickListener {

    @Bind(R.id.tv_title)
    TextView mTv_title;
    @Bind(R.id.siv_organization_feedBack)
    SettingItemView mSiv_feedBack;
    @Bind(R.id.siv_organization_about)
    SettingItemView mSiv_about;
    @Bind(R.id.siv_organization_help)
    SettingItemView mSiv_help;
    @Bind(R.id.siv_organization_modify_psw)
    SettingItemView mSiv_psw;
    @Bind(R.id.tv_organization_logout)
    TextView mTv_logout;
    /**
     * 等待响应的动作
     */
    private String pendingAction;
    /**
     * 退出登录对话框
     */
    private ExitDialog exitDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_setting;
    }

    @Override
    protected void initViews() {
      ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
      super.initData();
      mTv_title.setText("设置");
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The four rows report clicks through their own listener interface. Only the logout text
        // uses a plain click listener.
        mSiv_feedBack.setOnSettingItemClickListener(this);
        mSiv_about.setOnSettingItemClickListener(this);
        mSiv_help.setOnSettingItemClickListener(this);
        mSiv_psw.setOnSettingItemClickListener(this);
        mTv_logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.siv_organization_feedBack: {
                //进入反馈界面
                startActivity(new Intent(this,FeedBackActivity.class));
                break;
            }
            case R.id.siv_organization_about: {
                //进入关于界面
                startActivity(new Intent(this,AboutActivity.class));
                break;
            }
            case R.id.siv_organization_help: {
                //进入帮助界面
                startActivity(new Intent(this,HelpActivity.class));
                break;
            }
            case R.id.siv_organization_modify_psw: {
                //进入修改密码界面
                startActivity(new Intent(this,EditPasswordActivity.class));
                break;
            }
            case R.id.tv_organization_logout: {
                //显示退出确认对话框
                showExitDialog();
                break;
            }
            default: {

                break;
            }
        }
    }
    private void showExitDialog() {
        pendingAction = "exit";
        // The dialog, its texts and its listener are set up only once. Later logout taps reuse the
        // same instance.
        if (exitDialog == null) {
            exitDialog = new ExitDialog();
            exitDialog.setTexts(getString(R.string.prompt), "是否确认退出当前账号？", getString(R.string.cancel),
                    getString(R.string.make_sure));
            exitDialog.setListener(this);
        }
        // A dialog already added to the fragment manager is shown through a transaction instead.
        // Calling show again would add the same fragment a second time and fail.
        if (exitDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(exitDialog).commit();
        } else {
            exitDialog.show(getSupportFragmentManager(), "ExitDialogFragment");
        }

    }

    @Override
    public void onConfirm() {
        // Logs out first, closes any loading dialog and queues the success toast with zero delay.
        // LoginActivity is then started while this activity is still alive, and only after that
        // does ActivityStack finish the tracked activities.
        AppUtils.logout();
        AppUtils.dismissLoadingDialog();
        AppUtils.showToastDelayed(getString(R.string.logout_success), 0L);
        startActivity(new Intent(this, LoginActivity.class));
        ActivityStack.getInstance().finishAllActivities();
    }

}
