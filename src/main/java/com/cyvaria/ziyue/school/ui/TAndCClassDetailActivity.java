/*
 * Shows one class's details and offers editing its subject, viewing members, opening its QR page,
 * sharing and leaving. parseIntent requires a classId extra, initData requests the class detail,
 * and showClassInfo renders classInfo once it is set. Whether childId is present picks the layout:
 * without it the course row can be edited, and with it a child-name row replaces the course row.
 * Leaving goes through a reusable confirmation dialog whose confirm callback removes the current
 * person from the class.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.activity.EditSubjectActivity;
import com.cyvaria.ziyue.chat.activity.ClassMemberActivity;
import com.cyvaria.ziyue.chat.activity.ClassQrActivity;
import com.cyvaria.ziyue.chat.model.ClassSearchKey;
import com.cyvaria.ziyue.fragment.ExitDialog;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.school.api.ClassManager;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.SettingItemView;

public class TAndCClassDetailActivity extends BaseActivity implements View.OnClickListener, ExitDialog.ExitListener, SettingItemView.OnSettingItemClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.tv_school_name)
    TextView mTvSchoolName;

    @Bind(R.id.tv_class_name)
    TextView mTvClassName;

    @Bind(R.id.tv_code)
    TextView mTvCode;

    @Bind(R.id.tv_course)
    TextView mTvCourse;

    @Bind(R.id.tv_text_role_type)
    TextView mTvRoleType;

    @Bind(R.id.rl_course)
    View mRlCourse;

    @Bind(R.id.tv_role_type)
    TextView mTvChildName;
    @Bind(R.id.sl_class_detail)
    ScrollView mSl_detail;

    @Bind(R.id.tv_course_member)
    TextView mTv_member;
    @Bind(R.id.rl_member)
    RelativeLayout mRl_member;

    @Bind(R.id.siv_tandc_class_qr)
    SettingItemView mSiv_qr;
    @Bind(R.id.siv_tandc_class_share)
    SettingItemView mSiv_share;


    /**
     * The loaded class. It is also sent whole to the QR screen and updated in place when the
     * subject changes.
     */
    Clazz classInfo;
    /**
     * Created on the first exit click and reused afterwards.
     */
    private ExitDialog exitDialog;
    private String classId;//班级id
    private String childId;//小孩id
    private String childName;//小孩名称

    /**
     * Returns false right after finish() instead of the superclass result. With a non-empty
     * classId, childId and childName are optional and may be null.
     */
    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
// 如果没有班级id则退出界面
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("classId"))) {
            classId = getIntent().getStringExtra("classId");
            childId = getIntent().getStringExtra("childId");
            childName = getIntent().getStringExtra("childName");
        } else {
            finish();
            return false;
        }
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tandcclass_detail;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {

        mTvTitle.setText(getString(R.string.class_detail));
        AppUtils.showLoadingDialog((Context) this);
        // The result comes back through TAndCClassDetailSubscriber, which should fill classInfo before
        // showClassInfo runs; until then the clicks that use classInfo without a null check can
        // fail.
        ClassManager.getInstance().getClassDetail(
                new TAndCClassDetailSubscriber(this, this), classId,
                ClassSearchKey.CLASS_ID.getName(), 0, 0);
    }

    /**
     * The course row listener is not set here; showClassInfo adds it only in the no-child case.
     */
    @Override
    protected void initListeners() {
        findViewById(R.id.tv_exit_class).setOnClickListener(this);
        mRl_member.setOnClickListener(this);
        //关联二维码
        mSiv_qr.setOnSettingItemClickListener(this);
        //分享
        mSiv_share.setOnSettingItemClickListener(this);

    }


    final void showClassInfo() {
        mSl_detail.setVisibility(View.VISIBLE);
        // The member count gets the 人 suffix, e.g. 30 shows "30人".
        mTv_member.setText(classInfo.memberCount + "人");
        // Empty school and class names fall back to "未设置", while the class code is shown as is.
        mTvSchoolName.setText(TextUtils.isEmpty(classInfo.schoolName) ? "未设置" : classInfo.schoolName);
        mTvClassName.setText(TextUtils.isEmpty(classInfo.className) ? "未设置" : classInfo.className);
        mTvCode.setText(classInfo.classCode);
        // With no childId, the subject row shows and becomes clickable for editing. With a
        // childId, the label reads "我的小孩" with the child's name, and the course row is hidden and
        // never gets a click listener.
        if (TextUtils.isEmpty(childId)) {
            mTvCourse.setText(TextUtils.isEmpty(classInfo.subjectName) ? "未设置" : classInfo.subjectName);
            mRlCourse.setOnClickListener(this);
        } else {
            mTvRoleType.setText("我的小孩");
            mTvChildName.setText(childName);
            mRlCourse.setVisibility(View.GONE);
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_course:
                // 修改班级科目
                Intent intent = new Intent(this, EditSubjectActivity.class);
                // Passes classInfo.id, not the classId extra, and uses request code 0x102, which
                // onActivityResult waits for.
                intent.putExtra("classId", classInfo.id);
                intent.putExtra("role_type", 1);
                startActivityForResult(intent, 0x102);
                break;
            case R.id.tv_exit_class:
                onExitClick();
                break;
            case R.id.rl_member:
                Intent aIntent = new Intent(this, ClassMemberActivity.class);
                // The member list is opened with the classId from the intent, so it does not
                // depend on the detail having loaded.
                aIntent.putExtra("classId", classId);
                startActivity(aIntent);
                break;
            case R.id.siv_tandc_class_qr:
                if (classInfo != null) {
                    Intent nIntent = new Intent(this, ClassQrActivity.class);
                    nIntent.putExtra("group_info", classInfo);
                    startActivity(nIntent);
                }
                break;
            case R.id.siv_tandc_class_share:
                showShareDialog();
                break;
        }
    }

    /**
     * Does nothing while classInfo is null. Otherwise it builds the title and text from the class
     * name and class code, sets fixed link and image URLs, and adds a custom platform icon whose
     * clicks go to ShareClassClickListener.
     */
    private void showShareDialog() {
        if (classInfo != null) {
            // 初始化ShareSDK
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            //关闭第三方的登陆
            oks.disableSSOWhenAuthorize();

            // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
            oks.setTitle("我在" + classInfo.className);
            // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitleUrl("https://share.example/share.html");
            oks.setText("班级代码是: " + classInfo.classCode);
            oks.setUrl("https://share.example/share.html");
            oks.setImageUrl("https://share.example/assets/image/favicon.png");
            oks.setSiteUrl("https://share.example/share.html");
            // 设置自定义的平台
            oks.setCustomerLogo(BitmapFactory.decodeResource(AppUtils.getAppContext().getResources(),
                    R.drawable.ssdk_oks_logo_ziyue),
                    BitmapFactory.decodeResource(AppUtils.getAppContext().getResources(),
                            R.drawable.ssdk_oks_logo_ziyue),
                    "子曰行",
                    new ShareClassClickListener(this));
// 启动分享GUI
            oks.show(this);
        }
    }

    private void onExitClick() {
        showExitDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            if (0x102 == requestCode) {
                // 老师发班科目展示
                classInfo.subjectName = data.getStringExtra("subjectName");
                showClassInfo();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The dialog is built once. If it is already attached to the fragment manager, it is shown
     * through a transaction, because calling show() again would add the same fragment twice.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new ExitDialog();
            exitDialog.setTexts(getString(R.string.prompt), getString(R.string.exit_class_make_sure),
                    getString(R.string.cancel), getString(R.string.make_sure));
            exitDialog.setListener(this);
        }

        if (exitDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(exitDialog).commit();
        } else {
            exitDialog.show(getSupportFragmentManager(), "ExitDialogFragment");
        }
    }


    @Override
    public void onConfirm() {
        // Sends classInfo.classId, the current person id and childId, which is null when no child
        // was passed in.
        ClassManager.getInstance().removeMember(new TAndCQuitClassSubscriber(this, this, false),
                classInfo.classId, AppUtils.getPersonId(), childId);
    }
}
