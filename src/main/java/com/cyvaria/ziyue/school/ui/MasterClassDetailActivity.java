/*
 * Shows one class's school, name, subject, member count and the user's role. It lets the class
 * master disband the class and lets a subject teacher leave it. parseIntent requires a non-empty
 * classId extra, and initData requests the class detail through ClassManager. showDetail renders
 * clazz, which must be set before showDetail runs or the dissolve button is used. The dissolve
 * button opens a confirmation ExitDialog, and its onConfirm chooses deleteClass or removeMember
 * from clazz.classMaster.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.chat.activity.ClassMemberActivity;
import com.cyvaria.ziyue.chat.model.ClassSearchKey;
import com.cyvaria.ziyue.fragment.ExitDialog;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.school.api.ClassManager;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.SettingItemView;

/**
 * @desciption 班主任班级详情
 */
public class MasterClassDetailActivity extends BaseActivity implements View.OnClickListener, ExitDialog.ExitListener, SettingItemView.OnSettingItemClickListener{
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.siv_school_name)
    SettingItemView mSivSchoolName;
    @Bind(R.id.siv_class_name)
    SettingItemView mSivClassName;
    @Bind(R.id.siv_course_name)
    SettingItemView mSivCourseName;
    @Bind(R.id.sl_master_class_detail)
    ScrollView mSl_detail;
    @Bind(R.id.siv_class_member)
    SettingItemView mSivClassMember;
    @Bind(R.id.siv_role_type)
    SettingItemView mSivRoleType;
    @Bind(R.id.tv_dissolve_class)
    TextView mTvDissolveClass;

    private ExitDialog exitDialog;

    private String classId;

    Clazz clazz;

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // A missing intent or an empty classId closes the page and returns false instead of
        // continuing to super.parseIntent.
        if (null == getIntent() || TextUtils.isEmpty(getIntent().getStringExtra("classId"))){
            finish();//获取参数失败，关闭页面
            return false;
        }
        classId = getIntent().getStringExtra("classId");
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.class_detail));

        ClassManager.getInstance().getClassDetail(new ClassDetailSubscriber(this, this), classId, ClassSearchKey.CLASS_ID.getName(), 0, 0);
    }
    @Override
    protected void initListeners() {
        mTvDissolveClass.setOnClickListener(this);
        mSivClassMember.setOnSettingItemClickListener(this);
    }

    /**
     * 显示详情数据
     */
    final void showDetail(){
        // The container is made visible only when the detail is rendered. For example, a
        // memberCount of 25 shows as "25人".
        mSl_detail.setVisibility(View.VISIBLE);
        mSivSchoolName.setPromptResult(clazz.schoolName);
        mSivClassName.setPromptResult(clazz.className);
        mSivCourseName.setPromptResult(clazz.subjectName);
        mSivClassMember.setPromptResult(clazz.memberCount + "人");
        // classMaster sets both the role label and the button text: true gives 班主任 and 解散班级, false
        // gives 任课老师 and 退出班级.
        if (clazz.classMaster){
            mSivRoleType.setPromptResult("班主任");
            mTvDissolveClass.setText("解散班级");
        }else{
            mSivRoleType.setPromptResult("任课老师");
            mTvDissolveClass.setText("退出班级");
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.tv_dissolve_class://解散或退出班级
                showExitDialog();
                break;

            case R.id.siv_class_member://班级成员
                intent = new Intent(MasterClassDetailActivity.this, ClassMemberActivity.class);
                intent.putExtra("classId", classId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    private void showExitDialog() {
        // Built once; its message is chosen from clazz.classMaster on the first call and reused on
        // later calls.
        if (exitDialog == null) {
            exitDialog = new ExitDialog();
            exitDialog.setTexts(getString(R.string.prompt), clazz.classMaster ? getString(R.string.delete_class):getString(R.string.exit_class_make_sure), getString(R.string.cancel), getString(R.string.make_sure));
            exitDialog.setListener(this);
        }
        // A dialog that is already added is shown through a transaction, because calling
        // DialogFragment.show again on an added fragment throws an exception.
        if (exitDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(exitDialog).commit();
        } else {
            exitDialog.show(getSupportFragmentManager(), "ExitDialogFragment");
        }
    }

    /**
     * A class master deletes the class by its id; anyone else removes themselves by passing the
     * current person id and clazz.childId.
     */
    @Override
    public void onConfirm() {
        //解散班级/退出班级
        if (clazz.classMaster){
            ClassManager.getInstance().deleteClass(new DisbandClassSubscriber(this, this, false), clazz.classId);
        }else{
            ClassManager.getInstance().removeMember(new QuitClassSubscriber(this, this, false), clazz.classId, AppUtils.getPersonId(), clazz.childId);
        }
    }
}
