/*
 * Screen where the user types a message and asks to join the class passed in the intent, either
 * for themselves or for a child. The class and the optional child id are read from the intent
 * extras, and then the bound views are set up. Tapping the send button checks the text and picks
 * one of two join requests, which differ only in the child id and the callback.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.net.ClassRequest;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 发送验证消息页面
 * <p>根据是否传入childId来判断以哪种方式申请加入班级</p>
 */
public class VerificationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the "class" extra; both requests read its classId, so it must be present before
     * send is tapped.
     */
    private Clazz clazz;
    /**
     * Null or empty means the user applies for themselves; any other value routes the request
     * through the child path.
     */
    private String childId;
    @Bind(R.id.tv_title)
    TextView mTvTitle; //  标题
    @Bind(R.id.tv_operator)
    TextView mTvOperator; //  确认按钮
    @Bind(R.id.et_verification)
    EditText mEtVerification; //  验证消息

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_verification;
    }

    @Override
    protected void initListeners() {
        clazz = (Clazz) getIntent().getSerializableExtra("class");
        childId = getIntent().getStringExtra("childId");
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTitle.setText("验证消息");
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText("发送");
        mTvOperator.setOnClickListener(this);
        mTvOperator.setTextColor(getResources().getColor(R.color.top_bar));
    }


    /**
     * 申请加入班级
     *
     * @param verifyMsg 验证消息
     */
    public void sendClassVerification(String verifyMsg) {
        AppUtils.showLoading((Context) this);
        new ClassRequest<>().applyToJoin(
                clazz.classId,
                null,
                verifyMsg,
                new ClassVerificationCallback(this));
    }

    /**
     * 为孩子申请加入班级
     *
     * @param verifyMsg 验证消息
     */
    private void sendChildVerification(final String verifyMsg) {
        AppUtils.showLoading((Context) this);
        new ClassRequest<>().applyToJoin(
                clazz.classId,
                childId,
                verifyMsg,
                new ChildVerificationCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_operator) {
            // Trimming makes a message of only spaces count as empty, so it shows the prompt
            // instead of sending.
            String verifyMsg = mEtVerification.getText().toString().trim();
            if (TextUtils.isEmpty(verifyMsg)) {
                Toast.makeText(this, "请输入验证消息", Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(childId)) {
                sendChildVerification(verifyMsg);
            } else {
                sendClassVerification(verifyMsg);
            }
        }
    }
}
