/*
 * Password change screen: the save action reads the current, new and confirmation inputs, checks
 * them in a fixed order, and only when every check passes sends the current and new passwords to
 * PersonService.updatePassword with a PasswordUpdateSubscriber. The three values are held in
 * fields so operator can hand them to validateAndSubmit and submitPassword without parameters.
 */
package com.cyvaria.ziyue.user.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 修改密码
 *
 */
public class EditPasswordActivity extends BaseActivity {

	@Bind(R.id.tv_title)
	TextView mTvTitle;
	@Bind(R.id.tv_operator)
	TextView mTvOperator;
	@Bind(R.id.et_modify_password_new)
	EditText mEt_new;
	@Bind(R.id.et_modify_password_current)
	EditText mEt_current;
	@Bind(R.id.et_modify_password_comfirm)
	EditText mEt_comfirm;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_modify_password;
	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		mTvTitle.setText(getString(R.string.modifypassword));
		mTvOperator.setVisibility(View.VISIBLE);
		mTvOperator.setText(getString(R.string.keep));
	}

	/**
	 * Overwritten on each save tap before validation; they are read only by the two methods below.
	 */
	private String currentPassword;
	private String newPassword;
	private String confirmPassword;

	@Override
	public void operator(View view) {
		// 获取输入的数据，并校验
		currentPassword = mEt_current.getText().toString().trim();
		newPassword = mEt_new.getText().toString().trim();
		confirmPassword = mEt_comfirm.getText().toString().trim();
		validateAndSubmit();
	}

	/**
	 * 验证数据，提交服务器
	 */
	private void validateAndSubmit() {
		// The first failing check wins and shows one toast: empty current, then empty new, then
		// mismatch. For example current a, new b, confirm c reports the mismatch; an empty
		// confirmation is caught only by the equality test once new is non-empty.
		if (TextUtils.isEmpty(currentPassword)) {
			Toast.makeText(getApplication(), getString(R.string.edit_password_current_empty), Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(newPassword)) {
			Toast.makeText(getApplication(), getString(R.string.edit_password_new_empty), Toast.LENGTH_SHORT).show();

		} else if (!newPassword.equals(confirmPassword)) {
			Toast.makeText(getApplication(), getString(R.string.edit_password_different), Toast.LENGTH_SHORT).show();
		} else {
			submitPassword();
		}
	}

	/**
	 * 验证通过，提交服务器
	 */
	private void submitPassword() {
		// 提交数据
		PersonService.getInstance().updatePassword(new PasswordUpdateSubscriber(this), AppUtils.getPersonId(), currentPassword,
				newPassword);
	}
}
