/*
 * Runs the login screen, where username and password login, QQ and WeChat login, and links to the
 * register and forgotten-password screens all go through one onClick keyed on view id. initViews
 * pre-fills the username from preferences, attaches text watchers, wires every listener and ends
 * with updateLoginButton. That call enables the login button only while both trimmed fields are
 * non-empty. The presenter replies through LoginView callbacks: onLoginSuccess broadcasts a
 * login-success action and closes the screen, and onAuthorized passes the third-party platform's
 * token and user data on to PhoneBindActivity.
 */
package com.cyvaria.ziyue.login.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;

import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.PresenterActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.login.PhoneBindActivity;
import com.cyvaria.ziyue.login.auth.LoginContract;
import com.cyvaria.ziyue.login.auth.LoginPresenterImpl;
import com.cyvaria.ziyue.utils.PreferenceUtils;

public class LoginActivity extends PresenterActivity implements View.OnClickListener, LoginContract.LoginView {

    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.bt_login)
    Button mBtLogin;
    @Bind(R.id.iv_login_qq)
    ImageView mIvQq;
    @Bind(R.id.iv_login_wechat)
    ImageView mIvWechat;
    @Bind(R.id.tv_login_register)
    TextView mTvRegister;
    @Bind(R.id.tv_login_forget)
    TextView mTvForget;


    @Override
    protected Presenter initPresenter() {
        return createLoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        mTvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Restores the value stored under the preference key "username".
        mEtUsername.setText(PreferenceUtils.getString("username"));
        mEtUsername.addTextChangedListener(new UsernameTextWatcher(this));
        mEtPassword.addTextChangedListener(new PasswordTextWatcher(this));
        mBtLogin.setOnClickListener(this);
        mIvQq.setOnClickListener(this);
        mIvWechat.setOnClickListener(this);
        mTvForget.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        // Runs after the username is pre-filled so the starting state reflects it; e.g. a stored
        // username with an empty password leaves the button disabled.
        updateLoginButton();
    }

    /**
     * Returns the concrete LoginPresenterImpl because onClick casts presenter to that class for
     * loginWithPassword, loginQq and loginWechat.
     */
    protected LoginPresenterImpl createLoginPresenter() {
        return new LoginPresenterImpl();
    }

    /**
     * Whitespace-only input counts as empty because of trim; both branches set white text, so only
     * the enabled state differs.
     */
    final void updateLoginButton() {
        String username = mEtUsername.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            mBtLogin.setEnabled(false);
            mBtLogin.setTextColor(Color.WHITE);
        } else {
            mBtLogin.setEnabled(true);
            mBtLogin.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_forget:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.bt_login:
                String username = mEtUsername.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                // Empty input returns early with a toast and never reaches the presenter.
                if (TextUtils.isEmpty(username)) {
                    showToast("用户帐号为空");
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    showToast("密码为空");
                    return;
                } else {
                    ((LoginPresenterImpl)presenter).loginWithPassword(username, password);
                }

                break;
            case R.id.tv_login_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;

            case R.id.iv_login_qq:
                ((LoginPresenterImpl)presenter).loginQq();
                break;
            case R.id.iv_login_wechat:
                ((LoginPresenterImpl)presenter).loginWechat();
                break;
        }
    }

    @Override
    public void onLoginSuccess() {

        // Sends the action com.cyvaria.ziyue.login.success before finishing, so any receiver
        // registered for it is told of the login.
        Intent msg = new Intent();
        msg.setAction("com.cyvaria.ziyue.login.success");
        sendBroadcast(msg);
        showToast("登录成功");
        finish();
    }

    @Override
    public void onAuthorized(Platform platform) {
        // Reached once a third-party platform has authorized the user.
        startPhoneBind(platform);
    }

    @Override
    public void onAccountMissing() {

    }

    @Override
    public void onCodeSent() {

    }

    private void startPhoneBind(Platform platform) {
        // Token, user id, user name and the "unionid" and "refresh_token" entries are all read
        // from the platform's getDb record and passed as extras under the keys below.
        final String accessToken = platform.getDb().getToken();
        final String openId = platform.getDb().getUserId();
        final Intent intent = new Intent(LoginActivity.this, PhoneBindActivity.class);
        intent.putExtra("platform", platform.getName());
        intent.putExtra("access_token", accessToken);
        intent.putExtra("open_id", openId);
        intent.putExtra("unionid", platform.getDb().get("unionid"));
        intent.putExtra("refresh_token", platform.getDb().get("refresh_token"));
        intent.putExtra("nickName", platform.getDb().getUserName());
        intent.putExtra("appType", "ZIYUEXING_ANDROID");
        startActivity(intent);
    }

}
