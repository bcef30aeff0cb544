/*
 * Binds an email address to the account in two steps. The code button asks LoginApi to send a
 * verification code to the typed address, and the commit button sends address and code to BindApi.
 * Both paths trim input and stop with a toast if a needed field is empty. Results go to the
 * subscribers. A 60 second CodeCountDownTimer with one second ticks relabels mBtCode and is
 * cancelled when the activity is destroyed.
 */
package com.cyvaria.ziyue.home.ui;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.login.api.BindApi;
import com.cyvaria.ziyue.login.api.LoginApi;

public class BindEmailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.et_email)
    EditText mEtEmail;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.bt_code)
    Button mBtCode;
    @Bind(R.id.bt_commit)
    Button mBtCommit;

    /**
     * Created in initViews; onDestroy cancels it without a null check, so it relies on initViews
     * having run.
     */
    CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_email;
    }

    @Override
    protected void initViews() {
        countDownTimer = new CodeCountDownTimer(60000L, 1000L);

        initTitleBar("绑定邮箱");

        mBtCode.setOnClickListener(this);
        mBtCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_code:
                String email = mEtEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    showToast("邮箱地址为空");
                    return;
                }

                LoginApi.getInstance().requestRegisterSms(new EmailCodeSubscriber(this, this, false), email);
                break;

            case R.id.bt_commit:
                // The email is read again rather than kept from the code step, so commit sends
                // whatever address is typed at that moment.
                email = mEtEmail.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    showToast("邮箱地址为空");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    showToast("验证码为空");
                    return;
                }

                BindApi.getInstance().bindEmail(new BindEmailSubscriber(this, this, false), email, code);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and onFinish from updating mBtCode after the activity is
        // gone.
        countDownTimer.cancel();
    }

    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the minute runs out, the button becomes a re-request button again, enabled and
            // in the top bar colour.
            mBtCode.setText("重新获取");
            mBtCode.setEnabled(true);
            mBtCode.setTextColor(getResources().getColor(R.color.top_bar));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds, truncated: 45300 ms displays as "剩余 : 45S".
            mBtCode.setText("剩余 : " + millisUntilFinished / 1000 + "S");
        }
    }
}
