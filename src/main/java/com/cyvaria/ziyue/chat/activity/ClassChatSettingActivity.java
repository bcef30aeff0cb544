/*
 * Runs a class group's settings screen: remark name, mute switch, clearing chat history, QR code
 * and sharing. parseIntent requires a non-empty "group_id" extra. initData then reads the mute
 * state from InterruptDao, requests the class detail through ClassManager with a
 * ClassSettingSubscriber, and shows the saved remark from PersonGroupDao. groupId keys every one
 * of these stores and actions. groupDetail stays null until it is assigned, and until then the QR,
 * share and member screens do nothing.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.easemob.chat.EMChatManager;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.chat.model.ClassSearchKey;
import com.cyvaria.ziyue.chat.model.GroupDetail;
import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.chat.model.InterruptConversation;
import com.cyvaria.ziyue.chat.model.PersonGroup;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.db.InterruptDao;
import com.cyvaria.ziyue.db.PersonGroupDao;
import com.cyvaria.ziyue.manager.ExecutorProvider;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.UISwitchButton;
import com.cyvaria.ziyue.view.SettingItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 班级聊天设置
 */
public class ClassChatSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton
        .OnCheckedChangeListener, SettingItemView.OnSettingItemClickListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    // 标题
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    // 添加
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    // 操作
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    // 聊天标签按钮
    @Bind(R.id.bt_chat_indicator)
    Button mBtChatIndicator;
    // 联系人标签按钮
    @Bind(R.id.bt_contact_indicator)
    Button mBtContactIndicator;
    // 聊天按钮布局
    @Bind(R.id.ll_chat)
    LinearLayout mLlChat;
    // 顶部包裹布局
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    // 备注
    @Bind(R.id.tv_group_setting_remark)
    TextView mTv_remark;
    // 班级成员数
    @Bind(R.id.tv_group_setting_member)
    TextView mTv_member;
    // 清除聊天记录
    @Bind(R.id.tv_group_setting_clear)
    TextView mTv_clear;
    // 班级成员头像
    @Bind(R.id.gv_group_setting_avatar)
    GridView mGv_avatar;
    // 消息免打扰
    @Bind(R.id.sb_group_setting_interrupt)
    UISwitchButton mSb_interrupt;
    // 备注布局
    @Bind(R.id.rl_group_setting_remark)
    RelativeLayout mRl_remark;
    // 班级号
    @Bind(R.id.tv_group_setting_code)
    TextView mTv_code;
    // 二维码
    @Bind(R.id.siv_group_setting_qr)
    SettingItemView mSiv_qr;
    // 分享
    @Bind(R.id.siv_group_setting_share)
    SettingItemView mSiv_share;

    /**
     * Created in initData and used by onCheckedChanged. A stored row for groupId means the
     * conversation is muted.
     */
    private InterruptDao interruptDao;
    String groupId;
    /**
     * Read by the QR, share, member-list and remark-result paths, each of which checks it for null
     * first.
     */
    GroupDetail groupDetail;
    /**
     * Passed as the "group_detail" extra to ClassMemberActivity. An ArrayList is Serializable, so
     * it can travel in the Intent.
     */
    ArrayList<GroupMember> members;

    /**
     * Returns false and finishes the activity when the intent or its "group_id" extra is missing
     * or empty. Otherwise it stores the id and defers to the base class.
     */
    @Override
    protected boolean parseIntent(Bundle savedState) {
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra
                ("group_id"))) {
            groupId = getIntent().getStringExtra("group_id");
        } else {
            finish();
            return false;
        }
        return super.parseIntent(savedState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        interruptDao = new InterruptDao(this);
        // The mute switch starts checked exactly when a row for this group exists. If the listener
        // is not yet attached, this setChecked does not write back to the DAO.
        boolean exists = interruptDao.exists(groupId);
        mSb_interrupt.setChecked(exists);

        mTvTitle.setText("班级资料");
        // 获取班级详情
        com.cyvaria.ziyue.school.api.ClassManager.getInstance().getClassDetail(new ClassSettingSubscriber(this),
                groupId, ClassSearchKey.GROUP_ID.getName(), 1, 0);

        // 查询备注
        PersonGroup group = new PersonGroupDao(AppUtils.getAppContext()).find(ChatMessageHelper.getCurrentChatId(),
                groupId);
        // A null result means no remark is saved for this user and group, so the label keeps its
        // layout text.
        if (group != null) {
            mTv_remark.setText(group.remarkName);
        }
    }

    /**
     * A null list is ignored. Saving is handed to ClassMemberSaveTask on the shared executor
     * instead of running on the UI thread.
     */
    void loadMembers(List<GroupMember> members) {
        if (members == null) return;

        ExecutorProvider.getInstance().execute(new ClassMemberSaveTask(this, members));
    }

    @Override
    protected void initListeners() {
        mTv_clear.setOnClickListener(this);
        mSb_interrupt.setOnCheckedChangeListener(this);
        mRl_remark.setOnClickListener(this);
        mSiv_qr.setOnSettingItemClickListener(this);
        mSiv_share.setOnSettingItemClickListener(this);
    }

    /**
     * Does nothing until groupDetail is set. ClassMemberActivity reads this extra as its member
     * list, and if both this extra and "classId" are absent it finishes at once.
     */
    public void group_detail(View v) {
        if (groupDetail != null) {
            Intent intent = new Intent(this, ClassMemberActivity.class);
            intent.putExtra("group_detail", members);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id; ids with no case are ignored.
        switch (v.getId()) {
            // 备注
            case R.id.rl_group_setting_remark:
                Intent intent1 = new Intent(this, EditGroupRemarkActivity.class);
                intent1.putExtra("group_id", groupId);
                // Request code 100 is the one onActivityResult matches in order to apply the
                // edited remark.
                startActivityForResult(intent1, 100);
                break;
            // 清除聊天记录
            case R.id.tv_group_setting_clear:
                clearChatHistory();
                break;
            // 二维码
            case R.id.siv_group_setting_qr:
                // Opens the QR screen only once the class info has loaded, and passes that info
                // object in the extra.
                if (groupDetail != null && groupDetail.classInfo != null) {
                    Intent intent = new Intent(this, ClassQrActivity.class);
                    intent.putExtra("group_info", groupDetail.classInfo);
                    startActivity(intent);
                }
                break;
            // 分享
            case R.id.siv_group_setting_share:
                shareGroup();
                break;
        }
    }

    /**
     * 分享该群组信息
     */
    private void shareGroup() {
        // No share sheet appears until the class detail, with its classInfo, has been loaded.
        if (groupDetail != null && groupDetail.classInfo != null) {
            // The SDK is initialised before the OnekeyShare is built and shown.
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            oks.setTitle("我在" + groupDetail.classInfo.className);
            oks.setTitleUrl("https://t.classapp.example/share.html");
            oks.setText("班级代码是: " + groupDetail.classInfo.classCode);
            oks.setUrl("https://t.classapp.example/share.html");
            oks.setImageUrl("https://t.classapp.example/assets/image/favicon.png");
            oks.setSiteUrl("https://t.classapp.example/share.html");
            // The same logo is decoded for both arguments. Taps on this custom entry go to
            // ShareClassClickListener.
            oks.setCustomerLogo(BitmapFactory.decodeResource(AppUtils.getAppContext().getResources(), R.drawable
                    .ssdk_oks_logo_ziyue), BitmapFactory.decodeResource(AppUtils.getAppContext().getResources(),
                    R.drawable.ssdk_oks_logo_ziyue), "子曰行", new ShareClassClickListener(this));
            // 启动分享GUI
            oks.show(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled remark edit leaves everything
        // unchanged. super is still called in every case.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 100:
                        // Missing result data produces an empty remark, which clears the label.
                        String remarkName = data != null ? data.getStringExtra("remark_name") : "";
                        if (groupDetail != null && groupDetail.classMember != null) {
                            // Updates the current user's own member entry so the cached detail
                            // matches the new remark. It stops at the first entry whose
                            // memberPartyId equals the current chat id.
                            for (GroupMember member : groupDetail.classMember) {
                                if (member != null && ChatMessageHelper.getCurrentChatId() != null && ChatMessageHelper
                                        .getCurrentChatId().equals(member.memberPartyId)) {
                                    member.groupRemarkName = remarkName;
                                    break;
                                }
                            }
                        }
                        mTv_remark.setText(remarkName);
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 清空聊天记录并通知
     */
    public void clearChatHistory() {
        // clearConversation runs on the calling thread between showing and dismissing the dialog.
        AppUtils.showLoadingDialog(this, "正在清空聊天记录");
        EMChatManager.getInstance().clearConversation(groupId);
        AppUtils.dismissLoadingDialog();
        Toast.makeText(getApplication(), getString(R.string.group_chat_clear_success), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the switch saves a row keyed by groupId, and unchecking deletes it. This keeps
        // the DAO in step with what initData reads back.
        if (isChecked) {
            InterruptConversation conversation = new InterruptConversation();
            conversation.conversationId = groupId;
            interruptDao.save(conversation);
        } else {
            interruptDao.delete(groupId);
        }
    }
}
