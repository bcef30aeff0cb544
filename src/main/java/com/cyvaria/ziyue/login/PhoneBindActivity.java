/*
 * Screen that verifies a phone number for a user signing in through QQ or WeChat. The launching
 * intent supplies the platform name and its credentials, read in initBeforeView before any view
 * exists. The code button asks the presenter for an SMS code and, once onCodeSent fires, locks
 * itself for a one-minute countdown. The commit button validates the inputs and calls the
 * presenter's QQ or WeChat method. The presenter then reports back through onLoginSuccess, which
 * broadcasts success and closes the login screens, or onAccountMissing, which forwards every
 * credential plus phone and captcha to the password-setting screen.
 */
package com.cyvaria.ziyue.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.PresenterActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.login.auth.LoginContract;
import com.cyvaria.ziyue.login.auth.LoginPresenterImpl;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.login.ui.SettingLoginPswActivity;
import com.cyvaria.ziyue.utils.ActivityStack;
import com.cyvaria.ziyue.utils.AppUtils;

public class PhoneBindActivity extends PresenterActivity implements View.OnClickListener, LoginContract.LoginView {

	@Bind(R.id.et_phone)
	EditText mEt_phone;
	@Bind(R.id.et_code)
	EditText mEt_code;
	@Bind(R.id.bt_code)
	Button mBt_code;
	@Bind(R.id.bt_commit)
	Button mBt_commit;
	/**
	 * Platform name from the intent; bindPlatform compares it with QQ.NAME and Wechat.NAME.
	 */
	private String platform;
	private String accessToken;
	private String appType;
	private String openId;
	private SmsCountDownTimer countDownTimer;
	private String refreshToken;
	private String unionId;
	private String nickName;
	private String captcha;
	/**
	 * Number for which a code was last requested, set on every code-button press even when empty;
	 * commit only proceeds while the field still equals it.
	 */
	private String phone;

	@Override
	protected Presenter initPresenter() {
		// onClick and bindPlatform cast presenter to LoginContract.LoginPresenter, so the object
		// returned here must implement it.
		return initWindow();
	}

	@Override
	protected void initBeforeView() {
		super.initBeforeView();
		// Any missing extra leaves its field null, and the null is passed on to the presenter or
		// to the next screen.
		platform = getIntent().getStringExtra("platform");
		accessToken = getIntent().getStringExtra("access_token");
		appType = getIntent().getStringExtra("appType");
		openId = getIntent().getStringExtra("open_id");
		refreshToken = getIntent().getStringExtra("refresh_token");
		unionId = getIntent().getStringExtra("unionid");
		nickName = getIntent().getStringExtra("nickName");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_phone_bind;
	}

	@Override
	protected void initViews() {
		initTitleBar("验证手机号码");
		// The timer runs 60,000 ms with a tick about every 1,000 ms, so the button label counts
		// down over one minute.
		countDownTimer = new SmsCountDownTimer(60000, 1000);
		mBt_commit.setOnClickListener(this);
		mBt_code.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_code:
				phone = mEt_phone.getText().toString().trim();
				if (isPhoneNotEmpty(phone)) {
					((LoginContract.LoginPresenter) presenter).sendVerifyCode(phone);
				}
				break;
			case R.id.bt_commit:
				String tempPhone = mEt_phone.getText().toString().trim();
				captcha = mEt_code.getText().toString().trim();
				if (TextUtils.isEmpty(tempPhone)) {
					Toast.makeText(AppUtils.getAppContext(), "手机号为空", Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(captcha)) {
					Toast.makeText(AppUtils.getAppContext(), "验证码为空", Toast.LENGTH_SHORT).show();
					return;
				}
				// The code must have been requested for this exact number; for example, requesting
				// it for 13800000000 and then editing the field to 13900000000 gives the "not yet
				// requested" toast.
				if (!TextUtils.isEmpty(phone) && phone.equals(tempPhone)) {
					bindPlatform(tempPhone, captcha);
				} else {
					Toast.makeText(AppUtils.getAppContext(), "该手机还未获取验证码", Toast.LENGTH_SHORT).show();
					return;
				}
				break;
		}
	}

	protected LoginContract.LoginPresenter initWindow() {
		return new LoginPresenterImpl();
	}

	@Override
	public void onLoginSuccess() {
		showToast("登录成功");

		// The broadcast action lets other receivers learn of the login, RESULT_OK goes to the
		// caller, and LoginActivity is closed through ActivityStack before this screen finishes.
		Intent intent = new Intent();
		intent.setAction("com.cyvaria.ziyue.login.success");
		sendBroadcast(intent);
		setResult(RESULT_OK);
		ActivityStack.getInstance().finishActivityByClass(LoginActivity.class);
		finish();
	}

	@Override
	public void onAuthorized(Platform platform) {

	}

	@Override
	public void onAccountMissing() {//跳到设置密码界面
		openSettingLoginPsw();
	}

	/**
	 * The password screen receives every value needed to complete the bind later, including the
	 * phone and captcha just entered.
	 */
	private void openSettingLoginPsw() {
		Intent intent = new Intent(this, SettingLoginPswActivity.class);
		intent.putExtra("open_id", openId);
		intent.putExtra("access_token", accessToken);
		intent.putExtra("appType", appType);
		intent.putExtra("phone", phone);
		intent.putExtra("captcha", captcha);
		intent.putExtra("unionid", unionId);
		intent.putExtra("refresh_token", refreshToken);
		intent.putExtra("platform", platform);
		intent.putExtra("nickName", nickName);
		startActivity(intent);
	}

	/**
	 * The password is passed as null. QQ uses loginOpenPlatform, and WeChat uses
	 * registerOpenPlatform, which also needs unionId and refreshToken; for any other platform
	 * value nothing is sent.
	 */
	private void bindPlatform(String tempPhone, String captcha) {
		if (QQ.NAME.equals(platform)) {
			((LoginContract.LoginPresenter) presenter).loginOpenPlatform(openId, accessToken, appType, tempPhone,
			                                                             captcha, null, nickName);
		} else if (Wechat.NAME.equals(platform)) {
			((LoginContract.LoginPresenter) presenter).registerOpenPlatform(openId, unionId, accessToken, refreshToken,
			                               appType, tempPhone, captcha, null, nickName);
		}
	}

	@Override
	public void onCodeSent() {
		Toast.makeText(getApplication(),
		               getString(R.string.register_request_validate_code_success),
		               Toast.LENGTH_SHORT).show();
		// The button stays disabled until SmsCountDownTimer.onFinish re-enables it.
		mBt_code.setEnabled(false);
		countDownTimer.start();
	}

	/**
	 * 验证账号是否为空
	 */
	private boolean isPhoneNotEmpty(String key) {
		if (TextUtils.isEmpty(key)) {
			Toast.makeText(this, getString(R.string.register_phone_empty),
			               Toast.LENGTH_SHORT).show();
			mEt_code.requestFocus();
			return false;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops ticks from touching the button after the activity is destroyed.
		countDownTimer.cancel();
	}

	class SmsCountDownTimer extends CountDownTimer {

		public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mBt_code.setText("重新获取");
			mBt_code.setEnabled(true);

		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Integer division truncates; for example, 45,300 ms left shows "45秒后重新获取".
			mBt_code.setText(millisUntilFinished / 1000 + "秒后重新获取");

		}
	}
}
