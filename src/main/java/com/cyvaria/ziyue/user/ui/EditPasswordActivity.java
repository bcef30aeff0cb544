package com.cyvaria.ziyue.user.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 修改密码: 当前密码、新密码、确认新密码, 校验通过后提交
 */
public class EditPasswordActivity extends BaseActivity {

    TextView mTvTitle;
    TextView mTvOperator;
    EditText mEtCurrent;
    EditText mEtNew;
    EditText mEtConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initViews() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvOperator = (TextView) findViewById(R.id.tv_operator);
        mEtCurrent = (EditText) findViewById(R.id.et_modify_password_current);
        mEtNew = (EditText) findViewById(R.id.et_modify_password_new);
        mEtConfirm = (EditText) findViewById(R.id.et_modify_password_comfirm);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.modifypassword));
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.keep));
    }

    /**
     * 标题栏的"保存": 依次校验, 第一个不通过的给出提示
     */
    @Override
    public void operator(View view) {
        String currentPassword = mEtCurrent.getText().toString().trim();
        String newPassword = mEtNew.getText().toString().trim();
        String confirmPassword = mEtConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(currentPassword)) {
            AppUtils.showToast(getString(R.string.edit_password_current_empty));
        } else if (TextUtils.isEmpty(newPassword)) {
            AppUtils.showToast(getString(R.string.edit_password_new_empty));
        } else if (!newPassword.equals(confirmPassword)) {
            AppUtils.showToast(getString(R.string.edit_password_different));
        } else {
            PersonService.getInstance().updatePassword(new PasswordUpdateSubscriber(this), AppUtils.getPersonId(), currentPassword, newPassword);
        }
    }
}
