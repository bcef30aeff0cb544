/*
 * Screen for changing the user's name: it fills the input from the locally stored Person record
 * for the current person id, focuses it with the keyboard shown, and on the save action sends the
 * trimmed name through PersonService.updateName with a NameUpdateSubscriber. Views are bound in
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
 * 修改用户名
 *
 */
public class EditNameActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.et_edit_name)
    EditText mEt_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.edit_name));
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.keep));

        //获取用户信息情况
        PersonDao dao = new PersonDao(this);
        Person person = dao.getById(AppUtils.getPersonId());
        // With no stored record or no name the field stays empty; otherwise the cursor is moved to
        // the end of the prefilled text.
        if (person != null && person.name != null) {
            mEt_name.setText(person.name);
            mEt_name.setSelection(mEt_name.getText().toString().length());
        }
        AppUtils.requestFocusAndShowKeyboard(mEt_name);
    }

    @Override
    protected void initListeners() {
        mTvOperator.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:
                submitName();
                break;
        }
    }

    private void submitName() {
        String name = mEt_name.getText().toString().trim();
        //非空验证
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getApplication(), getString(R.string.edit_name_empty), Toast.LENGTH_SHORT).show();
        } else {
            saveName(name);
        }
    }

    /**
     * 提交新用户名
     */
    private void saveName(String txt) {
        // The same trimmed text goes to both the subscriber and the request, so the subscriber
        // receives exactly the value that was sent.
        PersonService.getInstance().updateName(new NameUpdateSubscriber(this, txt), AppUtils.getPersonId(), txt);
    }
}
