/*
 * Screen for changing the user's phone: it fills the input from the locally stored Person record
 * for the current person id, focuses it with the keyboard shown, and on the save action sends the
 * trimmed phone through PersonService.updatePhone with a PhoneUpdateSubscriber. Views are bound in
 * initViews and the save click is wired in initListeners.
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
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 修改电话
 *
 */
public class EditPhoneActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.tv_title)
	TextView mTvTitle;
	@Bind(R.id.tv_operator)
	TextView mTvOperator;
	@Bind(R.id.et_edit_phone)
	EditText mEt_phone;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_edit_phone;
	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		mTvTitle.setText(getString(R.string.edit_phone));
		mTvOperator.setVisibility(View.VISIBLE);
		mTvOperator.setText(getString(R.string.keep));

		PersonDao dao = new PersonDao(AppUtils.getAppContext());
		Person person = dao.getById(AppUtils.getPersonId());
		// With no stored record or no phone the field stays empty; otherwise the cursor is moved
		// to the end of the prefilled text.
		if (person != null && person.phone != null) {
			mEt_phone.setText(person.phone);
			mEt_phone.setSelection(mEt_phone.getText().toString().length());
		}
		AppUtils.requestFocusAndShowKeyboard(mEt_phone);
	}

	@Override
	protected void initListeners() {
		mTvOperator.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_operator:
			submitPhone();
			break;
		}
	}

	private void submitPhone() {
		String phone = mEt_phone.getText().toString().trim();
		// 非空验证
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(getApplication(), getString(R.string.edit_phone_empty), Toast.LENGTH_SHORT).show();
		} else {
			savePhone(phone);
		}
	}

	/**
	 * 提交新电话
	 */
	private void savePhone(String txt) {
		// The same trimmed text goes to both the subscriber and the request for the current person
		// id.
		PersonService.getInstance().updatePhone(new PhoneUpdateSubscriber(this, txt), AppUtils.getPersonId(), txt);
	}

}
