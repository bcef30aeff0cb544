/*
 * Lets the user type a subject name and returns it to the calling screen as the activity result.
 * initData sets the title and the commit label. Tapping the operator view runs the overridden
 * operator method, which rejects an empty entry with a toast and otherwise finishes with
 * RESULT_OK.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class EditSubjectActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;

    @Bind(R.id.et_edit_subject)
    EditText mEtSubject;
    private String classId;
    private String securityVerification;
    /**
     * 角色类型
     */
    private int roleType;

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // -1 when the extra is absent.
            roleType = getIntent().getIntExtra("role_type", -1);
        }
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_subject;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.edit_subject_name));
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.bt_register_commit));
        classId = getIntent().getStringExtra("classId");
        securityVerification = getIntent().getStringExtra("securityVerification");
    }

    /**
     * A non-empty subject is returned to the caller as "subjectName"; there is no server call to
     * save it.
     */
    @Override
    public void operator(View view) {
        // The text is trimmed, so an entry of only spaces counts as empty and "  Math " is
        // returned as "Math".
        String subject = mEtSubject.getText().toString().trim();
        if (TextUtils.isEmpty(subject)) {
            Toast.makeText(this, "请输入科目", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("subjectName", subject);
            // Leaving with the back key sets no result, so the caller then sees RESULT_CANCELED.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
