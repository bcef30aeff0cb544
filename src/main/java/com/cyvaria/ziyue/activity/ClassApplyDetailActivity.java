/*
 * Shows one application and lets the user agree to it or refuse it. parseIntent takes the
 * application id from the apply_id extra, and initData requests the details through ApplyRequest
 * with an ApplyDetailListener holding this activity. refreshViews copies the apply field into the
 * text views. The agree and refuse buttons send the matching ApplyStatus name through handleApply
 * for the same id.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.fragment.ApplyListFragment.ApplyRefreshListener;
import com.cyvaria.ziyue.model.Apply;
import com.cyvaria.ziyue.model.ApplyStatus;
import com.cyvaria.ziyue.model.ApplyType;
import com.cyvaria.ziyue.request.ApplyRequest;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 申请详情
 */
public class ClassApplyDetailActivity extends BaseActivity implements View.OnClickListener, ApplyRefreshListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.bt_chat_indicator)
    Button mBtChatIndicator;
    @Bind(R.id.bt_contact_indicator)
    Button mBtContactIndicator;
    @Bind(R.id.ll_chat)
    LinearLayout mLlChat;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.tv_apply_detail_applier)
    TextView mTv_applier;
    @Bind(R.id.tv_apply_detail_child)
    TextView mTv_child;
    @Bind(R.id.tv_apply_detail_phone)
    TextView mTv_phone;
    @Bind(R.id.tv_apply_detail_date)
    TextView mTv_date;
    @Bind(R.id.tv_apply_detail_reason)
    TextView mTv_reason;
    @Bind(R.id.ib_apply_detail_agree)
    ImageButton mIb_agree;
    @Bind(R.id.ib_apply_detail_refuse)
    ImageButton mIb_refuse;
    @Bind(R.id.rl_apply_detail_operator)
    RelativeLayout mRl_operator;
    @Bind(R.id.rl_apply_detail_child)
    RelativeLayout mRl_child;

    /**
     * Stays null when the extra is missing or empty; the detail and handle requests are then sent
     * with a null id.
     */
    private String applyId;

    /**
     * Read only by refreshViews, which does nothing while it is null; no method of this class
     * assigns it.
     */
    Apply apply;

    @Override
    protected boolean parseIntent(Bundle bundle) {
        // An empty string counts as absent and leaves applyId null; the return value comes from
        // super.parseIntent whether or not the id was found.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("apply_id"))) {
            applyId = getIntent().getStringExtra("apply_id");
        }
        return super.parseIntent(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_apply_detail;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.apply_detail));
        loadApplyDetail();
    }

    @Override
    protected void initListeners() {
        mIb_agree.setOnClickListener(this);
        mIb_refuse.setOnClickListener(this);
    }

    //下载详情
    private void loadApplyDetail() {
        AppUtils.showProgressDialog((Context) this);
        new ApplyRequest<>().getApplyDetail(applyId, new ApplyDetailListener(this));
    }

    /**
     * For a PARENT application the child's name (ownerPartyName) fills the child row; any other
     * type hides that row. The agree/refuse row is visible only while the status is UNREAD, so an
     * application that has been handled is shown read-only.
     */
    final void refreshViews() {
        if (apply != null) {
            if (ApplyType.PARENT == apply.applyType) {
                mTv_child.setText(apply.ownerPartyName);
                mRl_child.setVisibility(View.VISIBLE);
            } else {
                mRl_child.setVisibility(View.GONE);
            }
            mTv_date.setText(apply.createTime);
            mTv_applier.setText(apply.partyName);
            mTv_reason.setText(apply.reason);
            mTv_phone.setText(apply.partyPhone);
            mRl_operator.setVisibility(ApplyStatus.UNREAD==apply.applyStatus?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Starts empty, so a click from any view other than the two buttons matches no case and
        // sends no request.
        String action = "";
        switch (v.getId()) {
            case R.id.ib_apply_detail_agree:
                // The action sent is the string from getName(), not the enum constant itself.
                action = ApplyStatus.AGREE.getName();
                break;
            case R.id.ib_apply_detail_refuse:
                action = ApplyStatus.DISAGREE.getName();
                break;
        }
        if (!TextUtils.isEmpty(action)) {
            AppUtils.showProgressDialog((Context) this);
            new ApplyRequest<>().handleApply(applyId, action, new ApplyHandleListener(this));
        }
    }

    /**
     * Part of the ApplyRefreshListener contract; its body is empty, so refresh calls have no
     * effect on this screen.
     */
    @Override
    public void onRefresh() {

    }
}
