/*
 * Shows one application to join a class, with an agree button or a result label depending on its
 * status. createView inflates and binds the row, and initListeners sends taps on both the whole
 * row and the button to onClick. bindData fills in the avatar, name, title and status. onClick
 * tells the two sources apart by view identity: the row opens the application detail, and the
 * button sends an agree update for the same application id.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.ui.ClassApplyDetailActivity;
import com.cyvaria.ziyue.model.Apply;
import com.cyvaria.ziyue.model.ApplyStatus;
import com.cyvaria.ziyue.school.api.ApplyManager;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class NewClassHolder extends BaseHolder<Apply> implements View.OnClickListener {

    @Bind(R.id.iv_item_new_friends_avatar)
    ImageView mIv_avatar;

    @Bind(R.id.tv_item_new_friends_name)
    TextView mTv_name;

    @Bind(R.id.tv_item_new_friends_info)
    TextView mTv_info;

    @Bind(R.id.bt_item_new_friends_comfirm)
    Button mBt_comfirm;

    @Bind(R.id.tv_item_new_friends_agreed)
    TextView mTv_agreed;

    public NewClassHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View rootView = View.inflate(AppUtils.getAppContext(), R.layout.item_new_class, null);
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    protected void bindData(List<Apply> dataList, int position, BaseHolderAdapter<Apply> adapter) {

        // Width and height are both 50dp converted to this device's pixels. For example, on a
        // density of 2 that becomes a 100 by 100 pixel target.
        AppUtils.displayImageWithDefault(item.partyHeadPic, mIv_avatar, AppUtils.dp2px(50), AppUtils.dp2px(50));
        mTv_name.setText(item.partyName);
        updateStatusView();
        mTv_info.setText(item.title);
    }

    @Override
    protected void initListeners() {
        itemView.setOnClickListener(this);
        mBt_comfirm.setOnClickListener(this);
    }

    /**
     * Agreed and refused applications hide the button and show a status label taken from string
     * resources. Unread ones show the button and hide the label. Any other status leaves both
     * views as they were.
     */
    private void updateStatusView() {
        if (ApplyStatus.AGREE == item.applyStatus) {
            mBt_comfirm.setVisibility(View.GONE);
            mTv_agreed.setVisibility(View.VISIBLE);
            mTv_agreed.setText(AppUtils.getString(R.string.item_new_friend_agreed));

        } else if (ApplyStatus.UNREAD == item.applyStatus) {//未读
            mBt_comfirm.setVisibility(View.VISIBLE);
            mTv_agreed.setVisibility(View.GONE);

        } else if (ApplyStatus.DISAGREE == item.applyStatus) {//已拒绝
            mBt_comfirm.setVisibility(View.GONE);
            mTv_agreed.setVisibility(View.VISIBLE);
            mTv_agreed.setText(AppUtils.getString(R.string.item_new_friend_refused));
        }

    }

    @Override
    public void onClick(View v) {

        // Comparing by identity works because itemView and mBt_comfirm are the only views this
        // holder registers as click sources.
        if (v == itemView) {
            Intent intent = new Intent(activity, ClassApplyDetailActivity.class);
            intent.putExtra("apply_id", item.applyId);
            activity.startActivity(intent);
        } else if (mBt_comfirm == v) {
            // 同意班级申请
            ApplyManager.getInstance().updateApplyStatus(new ApplyAgreeSubscriber(this, activity, false),
                    item.applyId, ApplyStatus.AGREE.getName());
        }

    }
}
