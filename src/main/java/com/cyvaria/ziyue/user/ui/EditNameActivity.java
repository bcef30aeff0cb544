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
 * 修改姓名: 提交到服务器, 成功后写入本地的个人信息并返回
 */
public class EditNameActivity extends BaseActivity {

    TextView mTvTitle;
    TextView mTvOperator;
    EditText mEtName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initViews() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvOperator = (TextView) findViewById(R.id.tv_operator);
        mEtName = (EditText) findViewById(R.id.et_edit_name);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.edit_name));
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.keep));

        // 本地已有的姓名先填进去, 光标放在最后
        Person person = new PersonDao(AppUtils.getAppContext()).getById(AppUtils.getPersonId());
        if (person != null && person.name != null) {
            mEtName.setText(person.name);
            mEtName.setSelection(mEtName.getText().length());
        }
        AppUtils.requestFocusAndShowKeyboard(mEtName);
    }

    /**
     * 标题栏的"保存"
     */
    @Override
    public void operator(View view) {
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            AppUtils.showToast(getString(R.string.edit_name_empty));
            return;
        }
        PersonService.getInstance().updateName(new NameUpdateSubscriber(this, name), AppUtils.getPersonId(), name);
    }
}
