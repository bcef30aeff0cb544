/*
 * Shows one chat user's profile and lets the viewer send a message, add the user as a friend, or
 * edit a friend's remark. parseIntent reads the chat id, an optional group name and an optional
 * child record. initData registers with PersonDao as an observer, draws from local data through
 * refreshView, then asks PersonInfoManager to load the person. refreshView is the single redraw
 * path: it is also reached through refresh and through onResume when the static flag is set. The
 * button text it sets is later read back by send_or_add to choose the action.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.db.RefreshCallback;
import com.cyvaria.ziyue.manager.ExecutorProvider;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 个人资料
 */
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener, RefreshCallback {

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

    @Bind(R.id.iv_person_info_avatar)
    ImageView mIv_avatar;

    @Bind(R.id.tv_person_info_first)
    TextView mTv_first;

    @Bind(R.id.tv_person_info_second)
    TextView mTv_second;

    @Bind(R.id.tv_person_info_third)
    TextView mTv_third;

    @Bind(R.id.bt_person_info_operator)
    Button mBt_operator;


    @Bind(R.id.rl_person_info_remark)
    RelativeLayout mRl_remark;

    @Bind(R.id.tv_person_info_remark)
    TextView mTv_remark;

    @Bind(R.id.rl_person_info_child)
    RelativeLayout mRl_child;

    @Bind(R.id.tv_person_info_child_name)
    TextView mTv_child_name;

    @Bind(R.id.tv_person_info_child_relation)
    TextView mTv_child_relation;

    @Bind(R.id.iv_person_info_child_avatar)
    ImageView mIv_child_avatar;

    /**
     * refreshView calls equals on this, relying on parseIntent to have rejected a missing or empty
     * id.
     */
    String chatId;
    private Person person;
    private PersonDao personDao;
    private String groupName;

    private GroupMember childMember;
    /**
     * Static, so it is shared by every instance of this activity. It is cleared in initData and
     * again when onResume consumes it, so each request causes at most one redraw.
     */
    public static boolean refreshOnResume = false;


    /**
     * Builds the intent that parseIntent expects. It sets no "child" extra, so a screen opened
     * this way hides the child section.
     */
    public static void start(Context context, String chatId, String groupName) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra("chat_id", chatId);
        intent.putExtra("group_name", groupName);
        context.startActivity(intent);
    }

    @Override
    protected boolean parseIntent(Bundle data) {
        if (this.getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("chat_id"))) {
            chatId = getIntent().getStringExtra("chat_id");
            groupName = getIntent().getStringExtra("group_name");
            childMember = (GroupMember) this.getIntent().getSerializableExtra("child");
            return super.parseIntent(data);
        }
        // A missing or empty chat id ends the activity, and returning false reports that the
        // intent was rejected.
        this.finish();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        refreshOnResume = false;
        personDao = new PersonDao(AppUtils.getAppContext());
        // Registered here and removed in onDestroy; while it is registered, PersonDao can call
        // refresh on this activity.
        PersonDao.registerObserver(this);

        mTvTitle.setText(getString(R.string.person_info));

        // Draws from what the local database already holds before asking PersonInfoManager to load
        // the person.
        refreshView();
        PersonInfoManager.loadPerson(chatId, new PersonInfoSubscriber(this));
    }

    @Override
    protected void initListeners() {
        mRl_remark.setOnClickListener(this);
    }

    final void refreshView() {
        // Example: a non-friend whose chat id differs from the current user's own chatUsername
        // gets the add label; a friend, or users viewing their own profile, get the send label.
        mBt_operator.setText(
                //不是好友, 不是自己, 显示 加好友
                (!ChatMessageHelper.isFriend(chatId) && !chatId.equals(personDao.getById(AppUtils.getPersonId()).chatUsername)) ?
                        this.getString(R.string.person_info_add) :
                        this.getString(R.string.person_info_send)
        );

        if (ChatMessageHelper.isFriend(chatId)) {
            mIvAdd.setImageResource(R.mipmap.three_point);
            mIvAdd.setVisibility(View.VISIBLE);
            mRl_remark.setVisibility(View.VISIBLE);
        } else {
            mIvAdd.setVisibility(View.GONE);
            mRl_remark.setVisibility(View.GONE);
        }
        // If the database has no row for this chat id, the text lines keep their previous content,
        // but the child section below is still updated.
        person = personDao.getByChatUsername(chatId);
        if (person != null) {
            AppUtils.displayAvatar(person.headPic, mIv_avatar);
            mTv_second.setText(this.getString(R.string.person_info_code, person.ziyueId));


            // Example: a friend with remark "Ann" and name "Li", opened from group "Class 2",
            // shows Ann first, the person_info_third_name line with Li second in place of the
            // code, and Class 2 third. Without a group name the code stays second and the name
            // line moves to third.
            if (ChatMessageHelper.isFriend(chatId)) {
                if (!TextUtils.isEmpty(person.remarkName)) {
                    mTv_first.setText(person.remarkName);
                    if (TextUtils.isEmpty(groupName)) {
                        mTv_third.setText(getString(R.string.person_info_third_name, person.name));
                    } else {
                        mTv_second.setText(getString(R.string.person_info_third_name, person.name));
                        mTv_third.setText(groupName);
                    }
                    mTv_remark.setText(person.remarkName);

                } else {
                    mTv_first.setText(person.name);
                    // Cleared before the group check so that a group line from an earlier refresh
                    // does not remain.
                    mTv_third.setText("");
                    if (!TextUtils.isEmpty(groupName)) {
                        mTv_third.setText(getString(R.string.person_info_third_group, groupName));
                    }
                }
            } else {
                mTv_first.setText(person.name);
                mTv_third.setText("");
                if (!TextUtils.isEmpty(groupName)) {
                    mTv_third.setText(getString(R.string.person_info_third_group, groupName));
                }
                // Blanks the remark text for non-friends, whose remark row is also hidden.
                mTv_remark.setText("");
            }

        }

        showChildInfo();
    }

    private void showChildInfo() {
        if (childMember != null) {
            mRl_child.setVisibility(View.VISIBLE);
            mTv_child_name.setText(childMember.memberName);
            mTv_child_relation.setText("我是孩子的: " + childMember.kinship);
            AppUtils.displayAvatar(childMember.memberHeadPic, mIv_child_avatar);
        } else {
            mRl_child.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshOnResume) {
            refreshOnResume = false;
            refreshView();
        }

    }

    /**
     * 发送消息, 添加好友
     */
    public void send_or_add(View view) {
        // The action is chosen by comparing the button's current text with the two labels
        // refreshView sets, so changing either label string changes which branch runs; any other
        // text does nothing.
        if (this.getString(R.string.person_info_send).equals(mBt_operator.getText().toString())) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("chat_type", ConversationType.SINGLE_CHAT);
            intent.putExtra("conversation_id", chatId);
            startActivity(intent);

        } else if (this.getString(R.string.person_info_add).equals(mBt_operator.getText().toString())) {
            addFriend();
        }
    }

    /**
     * 打开个人资料设置
     */
    @Override
    public void operator(View view) {
        Intent intent = new Intent(this, PersonInfoSettingActivity.class);
        // person is null when no local row was found, and the settings screen then receives a null
        // extra.
        intent.putExtra("person_info", person);
        startActivity(intent);
    }

    /**
     * 添加好友
     */
    private void addFriend() {
        // The loading dialog is shown before AddContactTask, which is given this activity, is
        // queued on ExecutorProvider's executor.
        AppUtils.showLoadingDialog(this);
        // 发送好友请求
        ExecutorProvider.getInstance().execute(new AddContactTask(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_person_info_remark:
                Intent intent = new Intent(this, EditRemarkActivity.class);
                intent.putExtra("chat_id", chatId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void refresh() {
        refreshView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so that PersonDao stops calling refresh on a
        // destroyed activity.
        PersonDao.unregisterObserver(this);
    }
}
