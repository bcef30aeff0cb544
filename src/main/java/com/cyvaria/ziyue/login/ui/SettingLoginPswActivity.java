/*
 * Lets a user who signed in through QQ or WeChat set a login password, which is sent together with
 * the third-party tokens, phone and captcha from the starting intent. initBeforeView copies those
 * extras into fields, and initViews attaches this activity as the commit button's click listener.
 * onClick reads the trimmed password and calls submitLogin, which chooses the presenter call by
 * platform. The presenter is the LoginPresenterImpl built by initWindow and reports back through
 * the LoginView callbacks. Of those callbacks only onLoginSuccess has a body; it closes the login
 * screens and this one.
 */
package com.cyvaria.ziyue.login.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.PresenterActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.login.PhoneBindActivity;
import com.cyvaria.ziyue.login.auth.LoginContract;
import com.cyvaria.ziyue.login.auth.LoginPresenterImpl;
import com.cyvaria.ziyue.utils.ActivityStack;

/**
 * 设置登录密码
 */
public class SettingLoginPswActivity extends PresenterActivity implements
        View.OnClickListener, LoginContract.LoginView {
    @Bind(R.id.et_password)
    EditText mEt_psw;
    @Bind(R.id.bt_commit)
    Button mBt_commit;

    private String accessToken;
    private String appType;
    private String openId;
    private String phone;
    private String captcha;
    private String refreshToken;
    private String unionId;
    /**
     * Set only when the commit button is clicked, with surrounding whitespace trimmed.
     */
    private String password;
    /**
     * Compared against QQ.NAME and WeChat's Wechat.NAME in submitLogin. Any other value, including
     * null when the extra is absent, makes a commit send nothing.
     */
    private String platform;//区分QQ登录、微信登录
    private String nickName;

    @Override
    protected Presenter initPresenter() {
        // initWindow's declared return type is LoginContract.LoginPresenter, so the cast in
        // submitLogin holds even for subclasses that override it.
        return initWindow();
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        //分享平台
        accessToken = getIntent().getStringExtra("access_token");
        appType = getIntent().getStringExtra("appType");
        openId = getIntent().getStringExtra("open_id");
        phone = getIntent().getStringExtra("phone");
        captcha = getIntent().getStringExtra("captcha");
        refreshToken = getIntent().getStringExtra("refresh_token");
        unionId = getIntent().getStringExtra("unionid");
        platform = getIntent().getStringExtra("platform");
        nickName = getIntent().getStringExtra("nickName");
    }

    protected LoginContract.LoginPresenter initWindow() {
        return new LoginPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_login_psw;
    }

    @Override
    protected void initViews() {
        initTitleBar("设置登录密码");
        mBt_commit.setOnClickListener(this);
    }

    @Override
    public void onLoginSuccess() {
        showToast("登录成功");
        // RESULT_OK reports success to an activity that started this one for a result. The
        // broadcast below uses a fixed action string that any receiver must match exactly.
        setResult(RESULT_OK);
        Intent intent = new Intent();
        intent.setAction("com.cyvaria.ziyue.login.success");
        sendBroadcast(intent);
        // LoginActivity and PhoneBindActivity are finished through ActivityStack before this
        // activity finishes itself.
        ActivityStack.getInstance().finishActivities(LoginActivity.class, PhoneBindActivity.class);
        finish();
    }

    @Override
    public void onAuthorized(Platform platform) {

    }

    @Override
    public void onAccountMissing() {

    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:
                // The password is read at click time, so the latest text is submitted; an empty
                // field is still passed on.
                password = mEt_psw.getText().toString().trim();
                submitLogin();
                break;
        }
    }

    private void submitLogin() {
        // Calling equals on the constant avoids a NullPointerException when platform is null. QQ
        // goes to loginOpenPlatform without unionId or refreshToken, while WeChat goes to
        // registerOpenPlatform with both of them.
        if(QQ.NAME.equals(platform)) {
            ((LoginContract.LoginPresenter) presenter).loginOpenPlatform(openId, accessToken, appType, phone, captcha, password, nickName);
        } else if(Wechat.NAME.equals(platform)){
            ((LoginContract.LoginPresenter) presenter).registerOpenPlatform(openId, unionId, accessToken
                    , refreshToken, appType, phone, captcha, password, nickName);
        }
    }
}
