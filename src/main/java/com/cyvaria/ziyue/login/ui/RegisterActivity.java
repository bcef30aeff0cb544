/*
 * Runs account registration. The code button asks the presenter's sendVerifyCode to send a code
 * for a trimmed, non-empty phone number. Register clicks, wired through RetrofitClient.clicks,
 * copy the form into fields, validate them and call registerAccount. The protocol text opens
 * UserProtocolActivity. The presenter answers through LoginView callbacks: onCodeSent starts a
 * 60-second countdown on the code button, and onLoginSuccess sets RESULT_OK, broadcasts the
 * login-success action, finishes LoginActivity through ActivityStack and closes this screen.
 * initViews creates the timer that onCodeSent and onDestroy use.
 */
package com.cyvaria.ziyue.login.ui;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;

import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.PresenterActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.home.ui.UserProtocolActivity;
import com.cyvaria.ziyue.login.auth.LoginContract;
import com.cyvaria.ziyue.login.auth.LoginPresenterImpl;
import com.cyvaria.ziyue.utils.ActivityStack;
import com.cyvaria.ziyue.utils.BroadcastUtils;
import com.cyvaria.ziyue.utils.RetrofitClient;

public class RegisterActivity extends PresenterActivity implements View.OnClickListener, LoginContract.LoginView {

    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.bt_code)
    Button mBtCode;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @Bind(R.id.bt_register)
    Button mBtRegister;
    @Bind(R.id.tv_protocol)
    TextView mTvProtocol;


    /**
     * Trimmed copies of the form, refreshed on each register click just before validateInput reads
     * them.
     */
    private String phone;
    private String password;
    private String code;
    private String confirmPassword;

    @Override
    protected Presenter initPresenter() {
        return createLoginPresenter();
    }

    protected LoginContract.LoginPresenter createLoginPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        initTitleBar(getString(R.string.register));
        // 60,000 ms total with a tick every 1,000 ms; onCodeSent and onDestroy both need it to
        // exist.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        mBtCode.setOnClickListener(this);
        // Each register click arrives from the RetrofitClient.clicks stream and is handed to
        // onRegisterClick; its Void argument carries nothing.
        RetrofitClient.clicks(mBtRegister).subscribe(this::onRegisterClick);
        // Tapping the protocol text calls onBackClick, which opens UserProtocolActivity.
        mTvProtocol.setOnClickListener(this::onBackClick);
    }

    /**
     * Validation here checks emptiness and matching only, so any non-empty password length is
     * accepted; e.g. a one-character password passes.
     */
    void onRegisterClick(Void aVoid) {
        phone = mEtPhone.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        confirmPassword = mEtConfirmPassword.getText().toString().trim();
        code = mEtCode.getText().toString().trim();
        // registerAccount takes the password before the code, unlike the order the fields are read
        // in.
        if (validateInput()) {
            ((LoginContract.LoginPresenter) presenter).registerAccount(phone, password, code, "ANDROID");
        }
    }

    void onBackClick(View view) {
        navigateTo(UserProtocolActivity.class);
    }

    @Override
    public void onLoginSuccess() {
        showToast("注册成功");
        // Reports success to any screen that started this one for a result.
        setResult(RESULT_OK);
        // Sends the same action LoginActivity broadcasts, so receivers treat a new registration
        // like a login.
        BroadcastUtils.sendBroadcasts(this, "com.cyvaria.ziyue.login.success");
        // the login screen is no longer needed once registered
        ActivityStack.getInstance().finishActivityByClass(LoginActivity.class);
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
        showToast(getString(R.string.register_request_validate_code_success));
        // Stays disabled until the countdown's onFinish, which blocks repeat requests for 60
        // seconds.
        mBtCode.setEnabled(false);
        mBtCode.setTextColor(getResources().getColor(R.color.top_bar));
        countDownTimer.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_code:
                // This local shadows the phone field, so requesting a code leaves the stored
                // register-time value unchanged.
                String phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("用户帐号为空");
                    return;
                }

                ((LoginContract.LoginPresenter) presenter).sendVerifyCode(phone);
                break;
        }
    }

    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so it no longer updates mBtCode after destruction.
        countDownTimer.cancel();
    }

    /**
     * 校验通过 返回 true ，否则返回 false
     */
    private boolean validateInput() {
        boolean result = true;
        String info = "";
        // Stops at the first failing check, giving one message and one focus change per click;
        // e.g. an empty phone and an empty code report only the phone.
        if (TextUtils.isEmpty(phone)) {
            mEtPhone.requestFocus();
            info = "帐号为空";
            result = false;
        } else if (TextUtils.isEmpty(code)) {
            mEtCode.requestFocus();
            info = getString(R.string.register_validateCode_empty);
            result = false;
        } else if (TextUtils.isEmpty(password)) {
            mEtPassword.requestFocus();
            info = getString(R.string.register_password_empty);
            result = false;
        } else if (!password.equals(confirmPassword)) {
            mEtConfirmPassword.requestFocus();
            info = getString(R.string.register_password_inconformity);
            result = false;
        }

        if (!result) {
            Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * An inner class so its callbacks can reach mBtCode and the activity's resources.
     */
    class CodeCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Makes the button usable again for a new request once the 60 seconds are up.
            mBtCode.setText("重新获取");
            mBtCode.setEnabled(true);
            mBtCode.setTextColor(getResources().getColor(R.color.top_bar));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds left; e.g. 1,900 ms remaining shows 1.
            mBtCode.setText("剩余 : " + millisUntilFinished / 1000 + "S");
        }
    }


}
