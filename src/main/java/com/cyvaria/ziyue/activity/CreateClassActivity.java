/*
 * Lets the user name a new class. initData sets the title and shows the operator text. operator
 * reads the trimmed name and, only when it is not empty, calls AppUtils.a and sends the name
 * through ClassRequest with a CreateClassCallback.
 */
package com.cyvaria.ziyue.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.request.ClassRequest;
import com.cyvaria.ziyue.utils.AppUtils;

public class CreateClassActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.et_create_class_name)
    EditText mEt_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_class;
    }

    @Override
    protected void initViews() {
        // initData reads mTvTitle, mTvOperator and mEt_name, which stay null until this bind has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.create_class));
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.create_class_operator));
        AppUtils.a(mEt_name);


    }

    @Override
    public void operator(View view) {
        String name = mEt_name.getText().toString().trim();

        // Input made only of spaces trims to an empty string here, so it shows the toast and sends
        // no request.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入班级名称", Toast.LENGTH_SHORT).show();
        }else {

        AppUtils.a(this);

        new ClassRequest<>().a(new CreateClassCallback(this), name);

        }
    }
}
