/*
 * Shows one child's details and lets the parent delete the child. It opens only when given a
 * non-empty "child_id" extra; otherwise it closes right away. The details are fetched with the
 * user token, and the detail row opens EditChildActivity. The static needsRefresh flag is checked
 * on each resume to fetch again. Deleting goes through a reused confirm dialog, whose confirmation
 * triggers the delete request for the same id.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.api.ChildListApi;
import com.cyvaria.ziyue.fragment.ExitClassDialogFragment;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 孩子详情activity
 */
public class ChildDetailActivity extends BaseActivity implements View.OnClickListener, ExitClassDialogFragment.OnConfirmListener {
    @Bind(R.id.tv_title) TextView mTvTitle;       // 标题
    @Bind(R.id.rl_top) RelativeLayout mRlTop;     // 顶栏
    @Bind(R.id.tv_operator) TextView mTvOperator; // 删除
    @Bind(R.id.iv_child_detail_avatar)  ImageView mIv_avatar;           // 大头像
    @Bind(R.id.tv_child_detail_name)    TextView mTv_name;             // 姓名
    @Bind(R.id.tv_child_detail_kinship) TextView mTv_kinship;           // 和孩子的关系
    @Bind(R.id.lv_child_detail_class)   ListView mLv_class;             // 班级列表
    @Bind(R.id.rl_child_detail) RelativeLayout   mRl_detail;            // 查看详情

    /**
     * Package-visible and not assigned in this class. onClick passes on whatever it holds to the
     * edit screen.
     */
    Child child;
    private ExitClassDialogFragment confirmDialog;
    /**
     * Static and public, so any code can ask for a reload. It is shared by all instances and reset
     * to false whenever this screen initialises or reloads.
     */
    public static boolean needsRefresh = false;
    private String childId;

    /**
     * Returning false after finish() tells the base class to stop setup. For example, a null
     * intent or an empty id both finish the screen.
     */
    @Override
    protected boolean loadIntentExtras(Bundle savedInstanceState) {
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("child_id"))) {
            childId = getIntent().getStringExtra("child_id");
        } else {
            finish();
            return false;
        }
        return super.loadIntentExtras(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_detail;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // Clears any stale request, since the fetch below already gets fresh data.
        needsRefresh = false;
        mTvTitle.setText(getString(R.string.child_detail));
        mTvOperator.setText(getString(R.string.child_detail_delete));
        loadChildDetail();
    }

    /**
     * Both the loading indicator and the request are tied to childId, which loadIntentExtras has
     * made sure is non-empty.
     */
    private void loadChildDetail() {
        AppUtils.showLoading((Context) this);
        new ChildListApi<>(AppUtils.getToken())
                .getChildDetail(childId, new ChildDetailCallback(this));
    }


    @Override
    protected void setListeners() {
        mRl_detail.setOnClickListener(this);
    }

    @Override
    public void operator(View view) {
        showDeleteDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_child_detail:
                Intent toEditChild = new Intent(this, EditChildActivity.class);
                toEditChild.putExtra("child", child);
                startActivity(toEditChild);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one request causes only one fetch.
        if (needsRefresh) {
            needsRefresh = false;
            loadChildDetail();
        }
    }

    /**
     * 删除孩子对话框
     */
    private void showDeleteDialog() {
        // The dialog is built with its four strings only once. An attached instance is shown again
        // rather than added twice.
        if (confirmDialog == null) {
            confirmDialog = new ExitClassDialogFragment();
            confirmDialog.setContent(getString(R.string.prompt),
                    getString(R.string.child_detail_delete_makesure),
                    getString(R.string.cancel),
                    getString(R.string.make_sure));
            confirmDialog.setOnConfirmListener(this);
        }
        if (confirmDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(confirmDialog).commit();
        } else {
            confirmDialog.show(getSupportFragmentManager(), "ExitDialogFragment");
        }
    }

    @Override
    public void onDeleteConfirmed() {
        deleteChild();
    }

    /**
     * Deletes by childId, the same id used to load the details.
     */
    private void deleteChild() {
        AppUtils.showLoading((Context) this);
        new ChildListApi<>(AppUtils.getToken())
                .delete(childId, new DeleteChildCallback(this));
    }
}
