/*
 * Settings screen for one single chat, identified by the chat_id extra. It shows the contact's
 * avatar, names and id from PersonDao, opens the contact's profile, clears the chat history and
 * toggles an interrupt record stored through InterruptDao. While alive it observes PersonDao so
 * that changes redraw the header, and it exposes itself through a static field so other screens
 * can close it.
 */
package com.cyvaria.ziyue.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.chat.model.InterruptConversation;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.db.InterruptDao;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.db.RefreshCallback;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.UISwitchButton;

public class SingleChatSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefreshCallback {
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
    @Bind(R.id.iv_single_chat_setting_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_single_chat_setting_first)
    TextView mTv_first;
    @Bind(R.id.tv_single_chat_setting_second)
    TextView mTv_second;
    @Bind(R.id.tv_single_chat_setting_third)
    TextView mTv_third;
    @Bind(R.id.rl_single_setting)
    RelativeLayout mRl_single;
    @Bind(R.id.rl_single_chat_clear)
    RelativeLayout mRl_clear;
    @Bind(R.id.sb_single_setting_interrupt)
    UISwitchButton mSb_interrupt;

    private PersonDao personDao;       //好友model
    private InterruptDao interruptDao;

    /**
     * Set in initData and cleared in onDestroy; DeleteContactSubscriber finishes whatever instance
     * is held here after a contact is removed.
     */
    public static Activity instance;

    /**
     * Conversation id and chat username of the contact; every lookup and DAO call on this screen
     * is keyed by it.
     */
    private String chatId;

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // A missing intent or an empty chat_id finishes the screen and returns false, skipping the
        // base class handling.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("chat_id"))) {
            finish();
            return false;
        } else {
            chatId = getIntent().getStringExtra("chat_id");
        }
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_chat_setting;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        instance = this;
        interruptDao = new InterruptDao(this);
        // The switch shows whether an interrupt record already exists for this chat.
        mSb_interrupt.setChecked(interruptDao.exists(chatId));
        mTvTitle.setText(getString(R.string.single_chat_setting));
        personDao = new PersonDao(AppUtils.getAppContext());
        Person person = personDao.getByChatUsername(chatId);
        // Registered here so that later PersonDao changes reach refresh(); onDestroy unregisters
        // it.
        PersonDao.registerObserver(this);
        if (person != null) {
            refreshView();
        } else {
            // With no local record, the person is fetched through PersonInfoManager and
            // SingleChatSettingSubscriber instead of being drawn now.
            PersonInfoManager.loadPerson(chatId, new SingleChatSettingSubscriber(this, this));
        }
    }

    /**
     * Rereads the person from PersonDao on every call instead of keeping the one from initData,
     * and draws nothing when none is stored. A remark takes the top line and moves the real name
     * into the third line's format: remark R with name N shows R on top and the formatted N below.
     * Without a remark, the name goes on top and the third line is cleared.
     */
    public void refreshView() {
        Person p = personDao.getByChatUsername(chatId);
        if (p != null) {
            AppUtils.displayAvatar(p.headPic, mIv_avatar);
            mTv_second.setText(getString(R.string.single_setting_code, p.ziyueId));
            if (!TextUtils.isEmpty(p.remarkName)) {
                mTv_first.setText(p.remarkName);
                mTv_third.setText(getString(R.string.person_info_third_name, p.name));
            } else {
                mTv_first.setText(p.name);
                mTv_third.setText("");
            }
        }
    }

    @Override
    protected void initListeners() {
        mRl_single.setOnClickListener(this);
        mRl_clear.setOnClickListener(this);
        mSb_interrupt.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_single_setting:
                Intent intent = new Intent(this, PersonInfoActivity.class);
                intent.putExtra("chat_id", chatId);
                startActivity(intent);
                break;
            case R.id.rl_single_chat_clear:
                // clearConversation runs on this thread between showing and dismissing the loading
                // dialog.
                AppUtils.showLoadingDialog(SingleChatSettingActivity.this, "正在清空聊天记录");
                EMChatManager.getInstance().clearConversation(chatId);
                AppUtils.dismissLoadingDialog();
                Toast.makeText(this.getApplication(), this.getString(R.string.single_chat_clear_success), Toast.LENGTH_SHORT).show();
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
        instance = null;
        PersonDao.unregisterObserver(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking saves an InterruptConversation for this chat; unchecking deletes it by chat id.
        if (isChecked) {
            InterruptConversation con = new InterruptConversation();
            con.conversationId = chatId;
            interruptDao.save(con);
        } else {
            interruptDao.delete(chatId);
        }
    }
}
