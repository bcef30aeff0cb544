/*
 * A single-field editor for a child's name. parseIntent takes the starting value from the
 * "child_name" extra. initData puts it in the field with the cursor at the end and opens the
 * keyboard. operator returns the trimmed name under the same "child_name" key with RESULT_OK,
 * which is the key and result EditChildActivity reads for request 300.
 */
package com.cyvaria.ziyue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

public class EditChildNameActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.et_edit_child_name)
    EditText mEt_name;

    private String childName;

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {

        if (getIntent() != null) {
            childName = getIntent().getStringExtra("child_name");

        }
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_child_name;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.complete));
        mTvTitle.setText(getString(R.string.edit_child_name));
        // With no extra, the field stays empty. setSelection at the text length puts the cursor
        // after the last character.
        if (childName != null) {
            mEt_name.setText(childName);
            mEt_name.setSelection(mEt_name.getText().toString().length());
        }
        AppUtils.requestFocusAndShowKeyboard(mEt_name);


    }

    @Override
    public void operator(View view) {

        String name = mEt_name.getText().toString().trim();

        // Example: " Tom " is returned as "Tom". Blank input only shows a toast and keeps the
        // screen open, so no result is set.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getApplication(), getString(R.string.edit_child_name_empty), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("child_name", name);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
