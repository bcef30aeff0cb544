/*
 * Shows the settings of one chat group. Its id comes from the fragment arguments, a
 * GroupMembersPresenter built with that id loads the member list, and when the list arrives the
 * screen fills in the do-not-disturb switch, an avatar grid and the member count. Taps on the
 * clear label wipe the local conversation, and taps on the member row open GroupMemberActivity
 * with the loaded members. groupId must already be read when createPresenter runs, because
 * newPresenter passes whatever groupId holds at that moment.
 */
package com.cyvaria.ziyue.chat.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.activity.GroupMemberActivity;
import com.cyvaria.ziyue.chat.adapter.GroupMemberAvatarAdapter;
import com.cyvaria.ziyue.chat.group.GroupMembersContract;
import com.cyvaria.ziyue.chat.group.GroupMembersPresenter;
import com.cyvaria.ziyue.db.InterruptDao;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.UISwitchButton;
import com.cyvaria.ziyue.view.InterceptTouchView;

import java.io.Serializable;
import java.util.List;

/**
 * Function: 讨论组设置详情
 */
public class GroupSettingFragment extends LoadPagerFragment<GroupMembersPresenter, List<Person>>
        implements View.OnClickListener, GroupMembersContract.View2 {
    @Bind(R.id.tv_group_setting_clear)
    TextView mTv_clear;
    @Bind(R.id.gv_group_setting_avatar)
    GridView mGv_avatar;
    @Bind(R.id.sb_group_setting_interrupt)
    UISwitchButton mSb_interrupt;
    @Bind(R.id.itv_group_setting_member)
    InterceptTouchView mItv_member;
    @Bind(R.id.tv_group_setting_member)
    TextView mTv_member;
    /**
     * Taken from the "groupId" argument; stays null when the fragment has no arguments.
     */
    private String groupId;
    private InterruptDao interruptDao;

    @Override
    protected void onDataLoaded(List<Person> data) {
        showGroupInfo(data);
    }

    @Override
    protected GroupMembersPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getArguments() != null) {
            groupId = getArguments().getString("groupId");
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_group_setting;
    }

    protected void showGroupInfo(List<Person> members) {
        interruptDao = new InterruptDao(AppUtils.getAppContext());
        // The switch is on exactly when InterruptDao has a record for this group id.
        mSb_interrupt.setChecked(interruptDao.exists(groupId));
        // The grid is fed from the inherited data field, not from the members argument.
        mGv_avatar.setAdapter(new GroupMemberAvatarAdapter((List) data));
        // The count comes from the chat SDK's group object; for example, 12 affiliations shows
        // "12人".
        mTv_member.setText(EMGroupManager.getInstance().getGroup(groupId).getAffiliationsCount() + "人");

        // Listeners are attached only after data has loaded, so taps before then do nothing.
        mTv_clear.setOnClickListener(this);
        mItv_member.setOnClickListener(this);
    }

    protected GroupMembersPresenter newPresenter() {
        return new GroupMembersPresenter(groupId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_group_setting_clear:
                clearChatHistory();
                break;
            case R.id.itv_group_setting_member:
                Intent intent = new Intent(activity, GroupMemberActivity.class);
                // The member list goes to the next screen as a Serializable extra under
                // "groupMember".
                intent.putExtra("groupMember", (Serializable)data);
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * 清空聊天记录
     */
    public void clearChatHistory() {
        // The dialog is shown and dismissed around a clearConversation call made on the calling
        // thread, and a toast then confirms.
        AppUtils.showLoadingDialog(activity, "正在清空聊天记录");
        EMChatManager.getInstance().clearConversation(groupId);
        AppUtils.dismissLoadingDialog();
        Toast.makeText(AppUtils.getAppContext(), getString(R.string.group_chat_clear_success), Toast.LENGTH_SHORT)
                .show();
    }
}
