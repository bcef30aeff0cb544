/*
 * Login screen that prefills the last saved username and enables the login button only while both
 * fields hold non-blank text. A login tap starts a chain of three asynchronous steps: account
 * login, then loading the user profile, then logging into the chat service with the profile's chat
 * credentials. The progress dialog stays up from the first request until the profile request ends.
 * The "more" view opens a reusable dialog whose callbacks open the register or forgot-password
 * screens.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.api.AccountApi;
import com.cyvaria.ziyue.api.ResultCallback;
import com.cyvaria.ziyue.api.UserInfoApi;
import com.cyvaria.ziyue.fragment.LoginDialogFragment;
import com.cyvaria.ziyue.model.LoginSuccessResponse;
import com.cyvaria.ziyue.model.ResultData;
import com.cyvaria.ziyue.model.UserInfo;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PrefUtils;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginDialogFragment.OnOptionClickListener {


    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.bt_login)
    Button mBtLogin;
    @Bind(R.id.tv_more)
    TextView mTvMore;

    /**
     * After a successful profile load these hold the chat credentials, not what was typed; login()
     * uses local variables of the same names.
     */
    String username, password;
    private LoginDialogFragment loginDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        System.out.println("initdata" + (mEtUsername == null));
        // Fills the username from preferences; when it is non-blank, focus moves straight to the
        // password field.
        mEtUsername.setText(PrefUtils.get("username"));
        if (!TextUtils.isEmpty(mEtUsername.getText().toString().trim())) {
            mEtPassword.requestFocus();
        }
    }

    @Override
    protected void initListeners() {
        mTvMore.setOnClickListener(this);
        mBtLogin.setOnClickListener(this);
        mEtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
        // The watchers react only to later edits, so the initial state, including the prefilled
        // username, is set here.
        updateLoginButtonState();
    }

    final void updateLoginButtonState() {
        // Both values are trimmed, so a field holding only spaces keeps the button disabled.
        if (TextUtils.isEmpty(mEtUsername.getText().toString().trim()) || TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
            mBtLogin.setEnabled(false);
        } else {
            mBtLogin.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_more:
                // Created once and reused, with this activity registered as its listener.
                if (loginDialog == null) {
                    loginDialog = new LoginDialogFragment();
                    loginDialog.setOnOptionClickListener(this);
                }
                // A dialog already added is shown again rather than added a second time.
                if (loginDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().show(loginDialog).commit();
                } else {
                    loginDialog.show(getSupportFragmentManager(), "LoginDialogFragment");
                }
                break;
        }
    }


    /**
     * 登录
     */
    private void login() {
        final String username = mEtUsername.getText().toString().trim();
        final String password = mEtPassword.getText().toString().trim();
        AppUtils.showProgress(this);
        AccountApi<LoginSuccessResponse> accountApi = new AccountApi<>();
        // The progress dialog is hidden on failure only; on success it stays up until loadUserInfo
        // ends.
        accountApi.login(username, password, new ResultCallback<LoginSuccessResponse>() {
            @Override
            protected void onResultPass(LoginSuccessResponse data) {
                // 保存账号
                PrefUtils.put("username", username);

                // 获取用户信息
                loadUserInfo();
            }

            @Override
            protected void onServerError(Exception e) {
                AppUtils.hideProgress();
            }

            @Override
            protected void onNetError() {
                AppUtils.hideProgress();
            }
        });
    }

    /**
     * 获取个人信息
     */
    final void loadUserInfo() {
        final UserInfoApi<ResultData<UserInfo>> api = new UserInfoApi<>();
        // The token is read when the profile request starts, after the account login has
        // succeeded.
        String token = AppUtils.getToken();
        api.getUserInfo(token, new ResultCallback<UserInfo>() {
            @Override
            protected void onResultPass(UserInfo data) {
                AppUtils.hideProgress();
                username = data.chatUserName;
                password = data.chatPassword;
                // The chat login runs asynchronously, and the main screen opens without waiting
                // for its result.
                loginChat(username, password);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            protected void onServerError(Exception e) {
                AppUtils.hideProgress();
            }

            @Override
            protected void onNetError() {
                AppUtils.hideProgress();
            }
        });
    }

    /**
     * 环信登录
     */
    private void loginChat(String mChatUserName, String mChatPassword) {
        // Groups and conversations are loaded only after a successful chat login; progress and
        // error callbacks are left empty, so a failed chat login is not reported.
        EMChatManager.getInstance().login(mChatUserName, mChatPassword, new EMCallBack() {// 回调
            @Override
            public void onSuccess() {
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }


    @Override
    public void onRegisterClick() {
        // Called by the login dialog when the user picks registration.
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void onForgetPasswordClick() {
        // Called by the login dialog when the user picks password recovery.
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

}
