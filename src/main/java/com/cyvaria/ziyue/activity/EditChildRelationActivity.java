/*
 * A single-field editor for a child's relation. parseIntent reads the starting value from the
 * "child_relation" extra. initData fills the field, moves the cursor to its end and opens the
 * keyboard. operator sends the trimmed text back under "child_relation" with RESULT_OK, which
 * EditChildActivity applies for request code 301.
 */
package com.cyvaria.ziyue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

public class EditChildRelationActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.et_relation)
    EditText mEt_relation;
    /**
     * Null when the activity starts without the extra, and the field then starts empty.
     */
    private String childRelation;

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {

        if (getIntent() != null) {
            childRelation = getIntent().getStringExtra("child_relation");
        }

        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_relation;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.edit_child_relation));
        mTvOperator.setText(getString(R.string.complete));
        mTvOperator.setVisibility(View.VISIBLE);
        if (childRelation != null) {
            mEt_relation.setText(childRelation);
            mEt_relation.setSelection(mEt_relation.getText().toString().length());
        }
        AppUtils.requestFocusAndShowKeyboard(mEt_relation);
    }

    @Override
    public void operator(View view) {
        String rel = mEt_relation.getText().toString().trim();

        // Example: " Mother " is returned as "Mother". An entry of only spaces trims to empty, so
        // it shows the toast and keeps the screen open with no result set, and the caller gets no
        // RESULT_OK from this path.
        if (TextUtils.isEmpty(rel)) {
            Toast.makeText(getApplication(), getString(R.string.edit_relation_empty), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("child_relation", rel);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
