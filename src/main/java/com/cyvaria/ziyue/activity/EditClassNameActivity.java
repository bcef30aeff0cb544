/*
 * Screen for renaming a class: it shows a title and a complete action, reads the class id and a
 * verification value from the launching intent, and on that action sends the trimmed name to
 * ClassRequest.update with a ClassNameCallback. A blank name only shows a toast and sends nothing.
 */
package com.cyvaria.ziyue.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.request.ClassRequest;
import com.cyvaria.ziyue.utils.AppUtils;

public class EditClassNameActivity extends BaseActivity{

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.et_class_name)
    EditText mEtClassName;

    private String classId;
    private String securityVerification;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_class;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.edit_class));
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.complete));
        // Both extras are null if the caller did not put them, and they are passed to update
        // unchanged.
        classId = getIntent().getStringExtra("classId");
        securityVerification = getIntent().getStringExtra("securityVerification");
    }

    @Override
    public void operator(View view) {
        String className = mEtClassName.getText().toString().trim();
        // Because of the trim above, input made only of spaces also counts as empty.
        if (TextUtils.isEmpty(className)) {
            Toast.makeText(this,"请输入班级名称",Toast.LENGTH_SHORT).show();
        }else{
            AppUtils.showLoading(this);
            // Only the third slot, the class name, is filled; EditSchoolActivity uses the second
            // slot for the school name, and the unused slots are passed as null.
            new ClassRequest<>().update(new ClassNameCallback(this,className),classId,null,className,null,securityVerification);
        }
    }
}
