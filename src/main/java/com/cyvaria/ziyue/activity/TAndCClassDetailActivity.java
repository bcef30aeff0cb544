/*
 * Shows one class's details, fetched by the classId the launching intent must carry, and lets the
 * user change the subject, open the member list or leave the class. initData starts a query whose
 * response goes to a ClassDetailCallback built around this activity, and showClassInfo renders the
 * clazz field. Subject edits return through onActivityResult under request code 258, and leaving
 * goes through a lazily created confirmation dialog that calls onExitConfirmed.
 */
package com.cyvaria.ziyue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.activity.GroupMemberActivity;
import com.cyvaria.ziyue.chat.model.ClassSearchKey;
import com.cyvaria.ziyue.fragment.ExitClassDialogFragment;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.request.ClassRequest;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * @desc 班级详情
 */
public class TAndCClassDetailActivity extends BaseActivity
        implements View.OnClickListener, ExitClassDialogFragment.OnConfirmListener {

    /**
     * Not assigned in this class; showClassInfo, the course click, onActivityResult and
     * onExitConfirmed all dereference it, so it must be set before any of them run.
     */
    Clazz clazz;  //班级信息

    /**
     * 标题
     */
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * 学校名字
     */
    @Bind(R.id.tv_school_name)
    TextView mTvSchoolName;
    /**
     * 班级名字
     */
    @Bind(R.id.tv_class_name)
    TextView mTvClassName;
    /**
     * 班级码
     */
    @Bind(R.id.tv_code)
    TextView mTvCode;
    /**
     * 角色类型的名字
     */
    @Bind(R.id.tv_text_role_type)
    TextView mTvRoleType;
    /**
     * 科目
     */
    @Bind(R.id.tv_course)
    TextView mTvCourse;
    /**
     * Despite the id tv_role_type, this view receives the child's name when the class has a child.
     */
    @Bind(R.id.tv_role_type)
    TextView mTvChildName;
    @Bind(R.id.rl_course)
    View mRlCourse;
    @Bind(R.id.sl_class_detail)
    ScrollView mSl_detail;
    @Bind(R.id.tv_course_member)
    TextView mTv_member;
    @Bind(R.id.rl_member)
    RelativeLayout mRl_member;

    /**
     * 用于传递的班级的classId
     */
    private String classId;
    private ExitClassDialogFragment exitDialog;    //确认退出班级

    @Override
    protected boolean parseArguments(Bundle savedInstanceState) {
        // A missing intent or an empty or absent classId extra finishes the activity and returns
        // false instead of delegating to the base class.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("classId"))) {
            classId = getIntent().getStringExtra("classId");
            return super.parseArguments(savedInstanceState);
        }

        // 数据传递失败
        finish();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tandcclass_detail;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.class_detail));

        // The classId is sent as the search value under the CLASS_ID key name, with the progress
        // indicator shown first.
        AppUtils.showProgress(this);
        ClassRequest request = new ClassRequest<>();
        request.queryClasses(classId, ClassSearchKey.CLASS_ID.getName(), 0, 0, new ClassDetailCallback(this));
    }

    @Override
    protected void setListeners() {
        // The exit button has no bound field, so it is looked up directly; the course row gets its
        // listener only in showClassInfo, and only when the class has no child.
        findViewById(R.id.tv_exit_class).setOnClickListener(this);
        mRl_member.setOnClickListener(this);
    }

    /**
     * 显示班级的信息
     */
    final void showClassInfo() {
        mSl_detail.setVisibility(View.VISIBLE);
        // The member count is concatenated with the unit character, so a count of 12 displays as
        // 12人.
        mTv_member.setText(clazz.memberCount + "人");
        //学校名
        mTvSchoolName.setText(TextUtils.isEmpty(clazz.schoolName) ? "未设置" : clazz.schoolName);
        //班级名
        mTvClassName.setText(TextUtils.isEmpty(clazz.className) ? "未设置" : clazz.className);
        //班级码
        mTvCode.setText(clazz.classCode);

        //childId不为空说明需要显示孩子的名字
        if (TextUtils.isEmpty(clazz.childId)) {
            //科目名字
            mTvCourse.setText(TextUtils.isEmpty(clazz.subjectName) ? "未设置" : clazz.subjectName);
            //设置科目的监听器
            mRlCourse.setOnClickListener(this);
        } else {
            //孩子名字
            mTvRoleType.setText("我的小孩");
            // In the child case the role label and this text show the child, the course row is
            // removed with GONE and the separator view_line is made visible.
            mTvChildName.setText(clazz.childName);
            mRlCourse.setVisibility(View.GONE);
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //退出班级
            case R.id.tv_exit_class:
                onExitClick();
                break;
            //选择科目
            case R.id.rl_course:
                Intent intent = new Intent(this, EditSubjectActivity.class);
                // The subject editor receives clazz.id rather than the classId extra, and 258 is
                // the request code onActivityResult matches to read back the chosen subject.
                intent.putExtra("classId", clazz.id);
                intent.putExtra("role_type", 1);
                startActivityForResult(intent, 258);
                break;
            //班级成员
            case R.id.rl_member:
                Intent member = new Intent(this, GroupMemberActivity.class);
                // This branch uses the classId from the launching intent and does not read clazz.
                member.putExtra("classId", classId);
                startActivity(member);
                break;
        }
    }

    /**
     * 退出班级按钮点击
     */
    private void onExitClick() {
        showExitDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 258://科目
                    // Only a RESULT_OK reply to request 258 copies the returned subjectName into
                    // clazz and re-renders every field through showClassInfo; other replies pass
                    // to super unchanged.
                    clazz.subjectName = data.getStringExtra("subjectName");
                    showClassInfo();
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示退出班级的Dialog
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new ExitClassDialogFragment();
            exitDialog.setContent(getString(R.string.prompt),
                    getString(R.string.exit_class_make_sure),
                    getString(R.string.cancel),
                    getString(R.string.make_sure));
            exitDialog.setOnConfirmListener(this);
        }

        // A dialog already attached to the fragment manager is shown with a transaction; otherwise
        // it is added under the tag ExitDialogFragment.
        if (exitDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(exitDialog).commit();
        } else {
            exitDialog.show(getSupportFragmentManager(), "ExitDialogFragment");
        }
    }

    @Override
    public void onExitConfirmed() {
        //退出班级
        AppUtils.showProgress(this);
        // Leaving sends clazz.classId, not clazz.id, with the stored userId and clazz.childId, and
        // ExitClassCallback receives the reply.
        String userId = AppUtils.getUserId();
        ClassRequest request = new ClassRequest<>();
        request.exitClass(clazz.classId, userId, clazz.childId, new ExitClassCallback(this));
    }

}
