/*
 * Drives the forgotten-password screen, where a code button and a commit button both land in
 * onClick, which dispatches by view id. The code button sends a trimmed, non-empty phone number to
 * the presenter's checkVerifyCode. The commit button copies phone, code, new password and
 * confirmation into fields, validates them and only then calls loginBySms. The presenter answers
 * through the LoginView callbacks: onCodeSent disables the code button and starts a 60-second
 * countdown that re-enables it, and onLoginSuccess shows a toast and closes the screen. initViews
 * creates the timer that both onCodeSent and onDestroy use.
 */
package com.cyvaria.ziyue.login.ui;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;

import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.PresenterActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.login.auth.LoginContract;
import com.cyvaria.ziyue.login.auth.LoginPresenterImpl;

public class ForgetPasswordActivity extends PresenterActivity implements View.OnClickListener, LoginContract.LoginView {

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
    @Bind(R.id.bt_commit)
    Button mBtCommit;

    /**
     * Trimmed copies of the form, refreshed on every commit click just before validateInput reads
     * them; validateInput checks these fields, not the views.
     */
    private String phone;
    private String password;
    private String code;
    private String confirmPassword;


    /**
     * The base class keeps this as presenter, and onClick casts it to
     * LoginContract.LoginPresenter, which holds because createLoginPresenter returns that type.
     */
    @Override
    protected Presenter initPresenter() {
        return createLoginPresenter();
    }

    /**
     * A subclass may return another LoginContract.LoginPresenter here; onClick relies only on that
     * interface.
     */
    protected LoginContract.LoginPresenter createLoginPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViews() {
        initTitleBar("忘记密码");
        // Counts down 60,000 ms with a tick each 1,000 ms; created only here, so onCodeSent and
        // onDestroy depend on initViews having run first.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        mBtCommit.setOnClickListener(this);
        mBtCode.setOnClickListener(this);
    }

    @Override
    public void onLoginSuccess() {
        showToast("修改密码成功");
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
        // Stays disabled until the timer's onFinish re-enables it, which blocks repeat code
        // requests during the 60 seconds.
        mBtCode.setEnabled(false);
        mBtCode.setTextColor(getResources().getColor(R.color.top_bar));
        countDownTimer.start();
    }

    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown still running so its callbacks no longer update mBtCode once the
        // activity is destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:

                // Stored in fields rather than locals because validateInput reads them afterwards.
                phone = mEtPhone.getText().toString().trim();
                password = mEtPassword.getText().toString().trim();
                confirmPassword = mEtConfirmPassword.getText().toString().trim();
                code = mEtCode.getText().toString().trim();
                // Nothing reaches the presenter when any check fails; on success the fixed tag
                // "ANDROID" goes as the last argument.
                if (validateInput()) {
                    ((LoginContract.LoginPresenter) presenter).loginBySms(phone, code, password, confirmPassword, "ANDROID");
                }
                break;
            case R.id.bt_code:
                // This local shadows the phone field, so requesting a code leaves the stored
                // commit-time value unchanged.
                String phone = mEtPhone.getText().toString().trim();
                if(validatePhone(phone)) {
                    ((LoginContract.LoginPresenter) presenter).checkVerifyCode(phone);
                }
                break;
        }
    }
    /**
     * Only emptiness is checked, after the caller's trim; e.g. "  " becomes "", fails, shows a
     * toast and moves focus to the phone box.
     */
    private boolean validatePhone(String phone) {
        boolean result = true;
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this,"用户帐号为空", Toast.LENGTH_SHORT).show();
            mEtPhone.requestFocus();
            result = false;
        }

        return result;
    }
    /**
     * 校验通过 返回 true ，否则返回 false
     */
    private boolean validateInput() {
        boolean result = true;
        String info = "";
        // Checks run in order and stop at the first failure, so each click gives one message and
        // one focus change; e.g. an empty code with an empty password reports only the code.
        if (TextUtils.isEmpty(phone)) {
            mEtPhone.requestFocus();
            info = "用户帐号为空";
            result = false;
        } else if (TextUtils.isEmpty(code)) {
            mEtCode.requestFocus();
            info = getString(R.string.register_validateCode_empty);
            result = false;
        } else if (TextUtils.isEmpty(password)) {
            mEtPassword.requestFocus();
            info = getString(R.string.register_password_empty);
            result = false;
        } else if (password.length() < 5 || password.length() > 13) {
            mEtPassword.requestFocus();
            info = getString(R.string.register_password_length_error);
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
     * An inner class, so its callbacks can reach mBtCode and the activity's resources directly.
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
            // Runs after the full 60 seconds and makes the button usable for a new request.
            mBtCode.setText("重新获取");
            mBtCode.setEnabled(true);
            mBtCode.setTextColor(getResources().getColor(R.color.top_bar));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds left; e.g. 59,400 ms remaining shows 59.
            mBtCode.setText("剩余 : " + millisUntilFinished / 1000 + "S");
        }
    }
}
