/*
 * Shows one apply in detail and lets the viewer agree to or refuse it. parseIntent takes the apply
 * id from the apply_id extra, and initData sets the title and asks the apply manager for that
 * apply, passing an ApplySubscriber built on this activity. showApplyInfo renders whatever is
 * stored in the package-visible apply field. An agree or refuse click sends the chosen status name
 * for the same id through updateApplyStatus with a ClassApplyFinishSubscriber.
 */
package com.cyvaria.ziyue.chat.ui;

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
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.fragment.ApplyFragment;
import com.cyvaria.ziyue.model.Apply;
import com.cyvaria.ziyue.model.ApplyStatus;
import com.cyvaria.ziyue.model.ApplyType;
import com.cyvaria.ziyue.school.api.ApplyManager;

public class ClassApplyDetailActivity extends BaseActivity implements View.OnClickListener, ApplyFragment.ApplyCallback {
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
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.ll_chat)
    LinearLayout mLlChat;
    @Bind(R.id.rl_apply_detail_operator)
    RelativeLayout mRl_operator;
    @Bind(R.id.rl_apply_detail_child)
    RelativeLayout mRl_child;


    /**
     * Stays null when the extra is missing or empty, and both the load request and the status
     * update pass it on unchanged.
     */
    private String applyId;
    /**
     * Package-visible; showApplyInfo reads it and does nothing while it is still null.
     */
    Apply apply;

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // A missing extra and an empty one are treated alike, and in both cases applyId keeps its
        // current value.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("apply_id"))) {
            applyId = getIntent().getStringExtra("apply_id");
        }
        return super.parseIntent(savedInstanceState);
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

    private void loadApplyDetail() {
        ApplyManager.getInstance().getApply(new ApplySubscriber(this, this), applyId);
    }

    /**
     * Copies the apply's date, applicant, reason and phone into the detail views; a null apply
     * leaves every view untouched.
     */
    final void showApplyInfo() {
        if (apply != null) {
            // Only parent applies show the child row, filled with the owner party name; for any
            // other type the row is set to GONE, so it takes no space in the layout.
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
            // agree/refuse buttons only for applies not yet handled
            mRl_operator.setVisibility(ApplyStatus.UNREAD == apply.applyStatus ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onApplyDone() {

    }

    @Override
    public void onClick(View v) {
        // Starts empty so that a click from any other view sends no update; only the agree and
        // refuse ids set a status name.
        String status = "";
        switch (v.getId()) {
            case R.id.ib_apply_detail_agree:
                status = ApplyStatus.AGREE.getName();
                break;
            case R.id.ib_apply_detail_refuse:
                status = ApplyStatus.DISAGREE.getName();
                break;
        }
        if (!TextUtils.isEmpty(status)){
            // The status goes out as the enum's name string, for example the name of
            // ApplyStatus.DISAGREE after a refuse click, together with the id read from the
            // intent.
            ApplyManager.getInstance().updateApplyStatus(new ClassApplyFinishSubscriber(this,this,false),applyId,status);
        }
    }
}
