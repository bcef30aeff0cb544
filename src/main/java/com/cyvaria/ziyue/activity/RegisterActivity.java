/*
 * Runs the phone-number registration screen, where the user asks for a verification code and then
 * submits phone, code and password. Clicks go through onClick, which validates the input in the
 * activity and hands the network work to AccountApi, with callback objects that receive this
 * activity. Input is copied from the views into the phone, password, confirmPassword and
 * validateCode fields before validation, and submitRegister reads those fields, so the copy must
 * happen first. initData and initListeners touch bound views and need bindViews to have run.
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

import com.easemob.chat.EMChatManager;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.api.AccountApi;
import com.cyvaria.ziyue.api.UserInfoApi;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PhoneUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.register));

        // Counts down 60 seconds in one-second steps; ValidateCodeTimer decides what each tick
        // shows.
        validateTimer = new ValidateCodeTimer(60000L, 1000L);
    }

    @Override
    protected void initListeners() {
        mBt_commit.setOnClickListener(this);
        mBt_acquire_validate_code.setOnClickListener(this);
    }

    /**
     * Filled from the views on each commit click and read by validateInput and submitRegister; not
     * updated when the user only requests a code.
     */
    String phone;
    private String password;
    private String confirmPassword;
    private String validateCode;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_acquire_validate_code:
                // Only the phone is checked here, and the code request is sent only when
                // checkPhone accepts it.
                String phoneStr = mEt_phone_number.getText().toString().trim();
                if (checkPhone(phoneStr)) {
                    sendValidateCode(phoneStr);
                }
                break;
            case R.id.bt_commit:
                phone = mEt_phone_number.getText().toString().trim();
                password = mEt_password.getText().toString().trim();
                confirmPassword = mEt_confirm_psd.getText().toString().trim();
                validateCode = mEt_validate_code.getText().toString().trim();
                // The submitting flag is raised before the request goes out, so further taps while
                // it is set pass validation but send nothing.
                if (validateInput() && !submitting) {
                    submitting = true;
                    submitRegister();
                }
                break;
        }
    }

    private void sendValidateCode(String phoneStr) {
        AppUtils.showProgress((Context) this);
        new AccountApi<>().sendCode(phoneStr, new SendCodeCallback(this));
    }

    boolean submitting;

    private void submitRegister() {
        AppUtils.showProgress(this, false);
        // The platform is sent as the fixed string ANDROID alongside the fields captured in
        // onClick.
        new AccountApi<>().register(phone, validateCode, password, "ANDROID", new RegisterCallback(this));
    }

    String pendingToken;

    final void loadUserInfo() {
        new UserInfoApi<>().getUserInfo(AppUtils.getAccountId(), new UserInfoCallback(this));
    }

    String pendingName;

    private void loginEasemob(final String phone, String password) {
        EMChatManager.getInstance().login(phone, password, new LoginCallback(this));
    }

    /**
     * Returns true only for a non-empty phone that PhoneUtils accepts. On either failure it shows
     * the matching message and moves focus to the phone field.
     */
    private boolean checkPhone(String phoneStr) {
        boolean result = false;
        if (TextUtils.isEmpty(phoneStr)) {
            Toast.makeText(this, getString(R.string.register_phone_empty), Toast.LENGTH_SHORT).show();
            mEt_phone_number.requestFocus();
        } else if (!PhoneUtils.isValid(phoneStr)) {
            Toast.makeText(this, getString(R.string.register_phone_format_error), Toast.LENGTH_SHORT).show();
            mEt_phone_number.requestFocus();
        } else {
            result = true;
        }
        return result;
    }

    ValidateCodeTimer validateTimer;

    /**
     * Drives the code button's label: each tick shows whole seconds left, e.g. 59400 ms remaining
     * gives 59 through integer division. Finishing restores the retry text and re-enables the
     * button.
     */
    class ValidateCodeTimer extends CountDownTimer {

        public ValidateCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            RegisterActivity.this.mBt_acquire_validate_code.setText("重新获取");
            RegisterActivity.this.mBt_acquire_validate_code.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            RegisterActivity.this.mBt_acquire_validate_code.setText((millisUntilFinished / 1000) + "秒后重新获取");
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure: phone present, phone format, code
     * present, password present, password length, then match. The failing field gets focus and its
     * message is toasted once. Since the fields were trimmed, surrounding spaces never count.
     */
    private boolean validateInput() {
        boolean result = true;
        String message = "";
        if (TextUtils.isEmpty(phone)) {
            mEt_phone_number.requestFocus();
            message = getString(R.string.register_phone_empty);
            result = false;
        } else if (!PhoneUtils.isValid(phone)) {
            mEt_phone_number.requestFocus();
            message = getString(R.string.register_phone_format_error);
            result = false;
        } else if (TextUtils.isEmpty(validateCode)) {
            mEt_validate_code.requestFocus();
            message = getString(R.string.register_validateCode_empty);
            result = false;
        } else if (TextUtils.isEmpty(password)) {
            mEt_password.requestFocus();
            message = getString(R.string.register_password_empty);
            result = false;
        } else if (password.length() < 5 || password.length() > 13) {
            mEt_password.requestFocus();
            message = getString(R.string.register_password_length_error);
            result = false;
        } else if (!password.equals(confirmPassword)) {
            mEt_confirm_psd.requestFocus();
            message = getString(R.string.register_password_inconformity);
            result = false;
        }
        if (!result) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        return result;
    }
}
