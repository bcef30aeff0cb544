/*
 * Shows a class a teacher found and lets the teacher join it. parseArguments requires a serialized
 * Clazz under the clazz extra, initData fills the title, code, master and school from it, and join
 * either forwards to the verification screen or sends a join request directly, depending on the
 * class's security type.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.model.SecurityType;
import com.cyvaria.ziyue.request.ClassRequest;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * @desc 老师端加入班级
 */
public class TJoinClassActivity extends BaseActivity {

    /**
     * 标题
     */
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * 操作
     */
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.tv_t_join_class_school_name)
    TextView mTv_school;
    @Bind(R.id.tv_t_join_class_master_name)
    TextView mTv_master;
    @Bind(R.id.tv_t_join_class_code)
    TextView mTv_code;

    private Clazz clazz;

    @Override
    protected boolean parseArguments(Bundle savedInstanceState) {
        // Without a clazz extra the activity finishes and returns false rather than calling the
        // base implementation.
        if (getIntent() != null && getIntent().getSerializableExtra("clazz") != null) {
            clazz = (Clazz) getIntent().getSerializableExtra("clazz");
            return super.parseArguments(savedInstanceState);
        }
        finish();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_t_join_class;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(clazz.className);
        mTv_code.setText(clazz.classCode);
        // An empty or null master or school name shows as blank text.
        mTv_master.setText(TextUtils.isEmpty(clazz.classMasterName)?"":clazz.classMasterName);
        mTv_school.setText(TextUtils.isEmpty(clazz.schoolName)?"":clazz.schoolName);
    }

    /**
     * No listener is attached in this class; the public void method taking a View is the form
     * Android needs for a layout onClick attribute.
     */
    public void join(View view) {
        //如果班级是验证班的话,跳转到验证页面
        if (clazz.securityVerification == SecurityType.VERIFY) {
            Intent intent = new Intent(this, VerificationActivity.class);
            // The verification screen receives the class under the key class, not clazz.
            intent.putExtra("class", clazz);
            startActivity(intent);
        } else {
            //直接加入
            AppUtils.showProgress(this);
            ClassRequest request = new ClassRequest<>();
            // Only the classId is supplied; the two middle arguments are null and
            // JoinClassCallback handles the reply.
            request.joinClass(clazz.classId,null,null, new JoinClassCallback(this));
        }
    }
}
