/*
 * Lets a user reset a forgotten password with a phone number. The user asks for a code, then
 * enters the code and a new password twice and submits. Both buttons are routed through onClick.
 * The code button checks only the phone before calling sendCode. The commit button copies all four
 * inputs into fields, runs validateInput, and then calls resetPassword with those fields. Each
 * request shows a loading indicator and passes its result to a callback object built with this
 * activity. ValidateCodeTimer rewrites the code button's label each second and restores it when
 * the countdown ends.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.api.AccountApi;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PhoneUtils;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_register_phone_number)
    EditText mEt_phone_number;
    @Bind(R.id.et_validate_code)
    EditText mEt_validate_code;
    @Bind(R.id.bt_acquire_validate_code)
    Button mBt_acquire_validate_code;
    @Bind(R.id.et_password)
    EditText mEt_password;
    @Bind(R.id.et_confirm_password)
    EditText mEt_confirm_psd;
    @Bind(R.id.bt_commit)
    Button mBt_commit;

    /**
     * These four fields are filled only by the commit branch of onClick, and resetPassword reads
     * them afterwards.
     */
    private String phone;//手机号码
    private String validateCode;// 验证码
    private String password;//密码
    private String confirmPassword;
    ValidateCodeTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViews() {

        // initData and initListeners call methods on the bound views, so they rely on this bind
        // having already run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.forget_password));
        // 60000 ms in 1000 ms steps gives a countdown of about one minute, with the label changing
        // roughly once per second.
        codeTimer = new ValidateCodeTimer(60000, 1000);
    }

    @Override
    protected void initListeners() {
        mBt_commit.setOnClickListener(this);
        mBt_acquire_validate_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_acquire_validate_code: {
                // This local variable shadows the phone field, so requesting a code does not
                // change the value that resetPassword later sends.
                String phone = mEt_phone_number.getText().toString().trim();
                if (checkPhone(phone)) {
                    sendValidateCode(phone);
                }
                break;
            }
            case R.id.bt_commit:
                // The fields are refreshed on every commit, so validateInput and resetPassword
                // both see the same trimmed text.
                phone = mEt_phone_number.getText().toString().trim();
                password = mEt_password.getText().toString().trim();
                confirmPassword = mEt_confirm_psd.getText().toString().trim();
                validateCode = mEt_validate_code.getText().toString().trim();
                if (validateInput()) {
                    resetPassword();
                }
                break;
        }
    }

    private void sendValidateCode(String phone) {
        AppUtils.showLoading((Context) this);
        //发送请求
        new AccountApi<>().sendCode(phone, new SendCodeCallback(this));
    }

    private void resetPassword() {
        AppUtils.showLoading(this, false);
        // Sends the phone, code, both passwords and the platform tag "ANDROID".
        // ResetPasswordCallback handles the reply.
        new AccountApi<>().resetPassword(phone, validateCode, password, confirmPassword, "ANDROID", new ResetPasswordCallback(this));
    }

    /**
     * Returns true only for a non-empty phone that PhoneUtils accepts. Otherwise it shows the
     * matching toast and moves focus back to the phone field.
     */
    private boolean checkPhone(String phone) {
        boolean result = false;
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.register_phone_empty), Toast.LENGTH_SHORT).show();
            mEt_phone_number.requestFocus();
        } else if (!PhoneUtils.isValidPhone(phone)) {
            Toast.makeText(this, getString(R.string.register_phone_format_error), Toast.LENGTH_SHORT).show();
            mEt_phone_number.requestFocus();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears and
     * focus lands on the first bad field. The error string stays empty only when every check
     * passes.
     */
    private boolean validateInput() {
        boolean result = true;
        String error = "";

        if (TextUtils.isEmpty(phone)) {
            result = false;
            mEt_phone_number.requestFocus();
            error = getString(R.string.register_phone_empty);

        } else if (!PhoneUtils.isValidPhone(phone)) {
            result = false;
            mEt_phone_number.requestFocus();
            error = getString(R.string.register_phone_format_error);

        } else if (TextUtils.isEmpty(validateCode)) {
            result = false;
            mEt_validate_code.requestFocus();
            error = getString(R.string.register_validateCode_empty);

        } else if (TextUtils.isEmpty(password)) {
            result = false;
            mEt_password.requestFocus();
            error = getString(R.string.register_password_empty);

        } else if (password.length() < 5 || password.length() > 13) {
            result = false;
            mEt_password.requestFocus();
            error = getString(R.string.register_password_length_error);

        } else if (!password.equals(confirmPassword)) {
            result = false;
            mEt_confirm_psd.requestFocus();
            error = getString(R.string.register_password_inconformity);
        }
        if (!result) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Drives the label of the code button during the waiting period. It touches only that button.
     */
    class ValidateCodeTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ValidateCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button becomes clickable again and its text offers to
            // fetch a new code.
            mBt_acquire_validate_code.setText("重新获取");
            mBt_acquire_validate_code.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds. For example, 45300 ms left displays 45.
            mBt_acquire_validate_code.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }
}
