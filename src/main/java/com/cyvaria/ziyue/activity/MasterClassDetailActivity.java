/*
 * Shows and edits one class for its master, using the classId intent extra as the key. initData
 * shows a loading indicator and sends a searchClass request by class id, and
 * LoadClassDetailCallback handles the reply; showClassInfo then fills the views from the shared
 * clazz field. The school, class and subject rows open editor screens for a result, and
 * onActivityResult copies the edited value back into clazz, flags MyClassActivity for a reload and
 * redraws. The verify row and the dissolve button open dialogs whose listener callbacks send
 * updateClass or dissolveClass requests, each with its own callback.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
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
import com.cyvaria.ziyue.fragment.MasterVerifyFragment;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.model.SecurityType;
import com.cyvaria.ziyue.request.ClassRequest;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 班主任的班级详情界面
 */
public class MasterClassDetailActivity extends BaseActivity implements View.OnClickListener,
        ExitClassDialogFragment.OnConfirmListener, MasterVerifyFragment.OnVerifyTypeSelectedListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_school_name)
    TextView mTvSchoolName;// 学校
    @Bind(R.id.tv_class_name)
    TextView mTvClassName;// 班级名称
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.tv_role)
    TextView mTvVerify;
    @Bind(R.id.tv_course)
    TextView mTvCourse;
    @Bind(R.id.sl_master_class_detail)
    ScrollView mSl_detail;
    @Bind(R.id.tv_course_member)
    TextView mTv_member;
    @Bind(R.id.rl_member)
    RelativeLayout mRl_member;

    /**
     * Reused across dissolve clicks; see showDissolveDialog.
     */
    private ExitClassDialogFragment exitDialogFragment;
    /**
     * Created on the first verify click and reused for later clicks.
     */
    private MasterVerifyFragment verifyFragment;
    private String classId;
    /**
     * Never assigned within this class, yet showClassInfo, onActivityResult, updateVerifyType,
     * onConfirm and most onClick cases dereference it, so it must be set before any of them runs.
     */
    Clazz clazz;

    @Override
    protected boolean checkIntentExtras(Bundle savedInstanceState) {
        // A null intent, or a missing or empty classId, closes the screen and returns false before
        // classId is stored.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("classId"))) {
            finish();
            return false;
        }
        classId = getIntent().getStringExtra("classId");
        return super.checkIntentExtras(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.class_detail));
        AppUtils.showLoading((Context) this);
        // Searches with classId as the value and the name of the CLASS_ID key; the result goes to
        // a LoadClassDetailCallback that is given this activity.
        new ClassRequest<>().searchClass(classId, ClassSearchKey.CLASS_ID.getName(), 0, 0, new LoadClassDetailCallback(this));
    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.rl_school).setOnClickListener(this);
        findViewById(R.id.rl_class).setOnClickListener(this);
        findViewById(R.id.rl_verify).setOnClickListener(this);
        findViewById(R.id.rl_course).setOnClickListener(this);
        findViewById(R.id.tv_dissolve_class).setOnClickListener(this);
        // mRl_member comes from ButterKnife binding, so bindViews must run before this; the other
        // rows are looked up directly by id.
        mRl_member.setOnClickListener(this);
    }

    /**
     * Makes the scroll view visible and copies clazz into the views; an empty school, class or
     * subject name shows 未设置 in its place.
     */
    final void showClassInfo() {
        mSl_detail.setVisibility(View.VISIBLE);
        mTvSchoolName.setText(TextUtils.isEmpty(clazz.schoolName) ? "未设置" : clazz.schoolName);
        mTvClassName.setText(TextUtils.isEmpty(clazz.className) ? "未设置" : clazz.className);
        mTvCourse.setText(TextUtils.isEmpty(clazz.subjectName) ? "未设置" : clazz.subjectName);
        // A memberCount of 12 is shown as 12人.
        mTv_member.setText(clazz.memberCount + "人");
        mTvCode.setText(clazz.classCode);
        // If securityVerification matches none of the three SecurityType values, mTvVerify keeps
        // whatever text it showed before.
        if (SecurityType.VERIFY == clazz.securityVerification) {
            mTvVerify.setText("需要身份验证");
        } else if (SecurityType.NO_VERIFY == clazz.securityVerification) {
            mTvVerify.setText("允许任何人加入");
        } else if (SecurityType.NOT_ALLOW == clazz.securityVerification) {
            mTvVerify.setText("不允许任何人加入");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_school:
                Intent intent = new Intent(this, EditSchoolActivity.class);
                intent.putExtra("classId", clazz.id);
                intent.putExtra("securityVerification", clazz.securityVerification);
                // Request codes 0x100, 0x101 and 0x102 tie each editor to the clazz field that
                // onActivityResult updates.
                startActivityForResult(intent, 0x100);
                break;
            case R.id.rl_class:
                Intent intent1 = new Intent(this, EditClassNameActivity.class);
                intent1.putExtra("classId", clazz.id);
                intent1.putExtra("securityVerification", clazz.securityVerification);
                startActivityForResult(intent1, 0x101);
                break;
            case R.id.rl_verify:
                if (verifyFragment == null) {
                    verifyFragment = new MasterVerifyFragment();
                }
                // If the fragment is already added, it is shown through a transaction instead of
                // calling show on it again.
                if (verifyFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().show(verifyFragment).commit();
                } else {
                    verifyFragment.show(getSupportFragmentManager(), "MasterVerifyFragment");
                }
                // The listener is set on every click, after show, so each selection reaches
                // updateVerifyType through one of the three on...Selected methods.
                verifyFragment.setOnVerifyTypeSelectedListener(this);
                break;
            case R.id.rl_course:
                Intent intent3 = new Intent(this, EditSubjectActivity.class);
                intent3.putExtra("classId", clazz.id);
                // Only the subject editor receives role_type, and here it is 2.
                intent3.putExtra("role_type", 2);
                intent3.putExtra("securityVerification", clazz.securityVerification);
                startActivityForResult(intent3, 0x102);
                break;
            case R.id.rl_member:
                Intent intent4 = new Intent(this, GroupMemberActivity.class);
                // Uses the classId read from the intent rather than clazz.id, so this case does
                // not dereference clazz.
                intent4.putExtra("classId", classId);
                startActivity(intent4);
                break;
            case R.id.tv_dissolve_class:
                onDissolveClick();
                break;
            default:
                break;
        }
    }


    /**
     * <p>解散班级</p>
     */
    private void onDissolveClick() {
        showDissolveDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK changes clazz. The extra returned for the request code replaces the
        // matching field; an unknown code changes no field but still sets the refresh flag and
        // redraws.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0x100:
                    clazz.schoolName = data.getStringExtra("schoolName");
                    break;
                case 0x101:
                    clazz.className = data.getStringExtra("className");
                    break;
                case 0x102:
                    clazz.subjectName = data.getStringExtra("subjectName");
                    break;
                default:
                    break;
            }
            // A static flag that MyClassActivity.onResume reads, so the class list reloads when
            // the user goes back to it.
            MyClassActivity.refreshRequired = true;
            showClassInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNoVerifySelected() {
        //允许任何人加入
        updateVerifyType("NO_VERIFY");
    }

    @Override
    public void onVerifySelected() {
        //需要身份验证
        updateVerifyType("VERIFY");
    }

    @Override
    public void onNotAllowSelected() {
        //不允许任何人加入
        updateVerifyType("NOT_ALLOW");
    }

    private void updateVerifyType(String type) {
        AppUtils.showLoading((Context) this);
        // Sends updateClass with clazz.classId, null for the three middle arguments and the chosen
        // type string last; UpdateVerifyCallback is given both this activity and the type.
        new ClassRequest<>().updateClass(new UpdateVerifyCallback(this, type), clazz.classId, null, null, null, type);
    }

    /**
     * Maps a type string to its label, for example "VERIFY" to 需要身份验证; any other string, including
     * null, gives an empty string.
     */
    final String getVerifyText(String type) {
        String result = "";
        if ("NO_VERIFY".equals(type)) {
            result = "允许任何人加入";
        } else if ("VERIFY".equals(type)) {
            result = "需要身份验证";
        } else if ("NOT_ALLOW".equals(type)) {
            result = "不允许任何人加入";
        }
        return result;
    }

    /**
     * <p>显示解散班级的确认对话框</p>
     */
    private void showDissolveDialog() {
        // The dialog text and the confirm listener are set only when the fragment is first
        // created, and later clicks reuse it.
        if (exitDialogFragment == null) {
            exitDialogFragment = new ExitClassDialogFragment();
            String title = getString(R.string.prompt);
            String message = getString(R.string.delete_class);
            String buttonLeft = getString(R.string.cancel);
            String buttonRight = getString(R.string.make_sure);
            exitDialogFragment.setDialogText(title, message, buttonLeft, buttonRight);
            exitDialogFragment.setOnConfirmListener(this);
        }
        // Same pattern as the verify dialog: an already added fragment is shown through a
        // transaction instead of calling show again.
        if (exitDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(exitDialogFragment).commit();
        } else {
            exitDialogFragment.show(getSupportFragmentManager(), "ExitDialogFragment");
        }
    }

    @Override
    public void onConfirm() {
        AppUtils.showLoading((Context) this);

        // Runs after the user confirms in the dissolve dialog; it shows loading and sends the
        // dissolve request for clazz.classId with a DissolveClassCallback.
        new ClassRequest<>().dissolveClass(clazz.classId, new DissolveClassCallback(this));
    }
}
