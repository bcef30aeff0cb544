package com.cyvaria.ziyue.user.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 修改电话: 提交到服务器, 成功后写入本地的个人信息并返回
 */
public class EditPhoneActivity extends BaseActivity {

    TextView mTvTitle;
    TextView mTvOperator;
    EditText mEtPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected void initViews() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvOperator = (TextView) findViewById(R.id.tv_operator);
        mEtPhone = (EditText) findViewById(R.id.et_edit_phone);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.edit_phone));
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.keep));

        // 本地已有的电话先填进去, 光标放在最后
        Person person = new PersonDao(AppUtils.getAppContext()).getById(AppUtils.getPersonId());
        if (person != null && person.phone != null) {
            mEtPhone.setText(person.phone);
            mEtPhone.setSelection(mEtPhone.getText().length());
        }
        AppUtils.requestFocusAndShowKeyboard(mEtPhone);
    }

    /**
     * 标题栏的"保存"
     */
    @Override
    public void operator(View view) {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast(getString(R.string.edit_phone_empty));
            return;
        }
        PersonService.getInstance().updatePhone(new PhoneUpdateSubscriber(this, phone), AppUtils.getPersonId(), phone);
    }
}
