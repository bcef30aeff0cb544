/*
 * Settings screen for one chat, keyed by the chat id passed in the chat_id extra that newIntent
 * sets. It shows the partner's avatar and name from the local person store, and fetches the person
 * first when the store does not have it yet. It also clears the conversation history on request. A
 * switch is mirrored into InterruptDao rows for this chat.
 */
package com.cyvaria.ziyue.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.easemob.chat.EMChatManager;
import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.model.InterruptConversation;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.db.InterruptDao;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.UISwitchButton;

public class ServiceChatSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.iv_single_chat_setting_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_single_chat_setting_first)
    TextView mTv_first;
    @Bind(R.id.rl_single_chat_clear)
    RelativeLayout mRl_clear;
    @Bind(R.id.sb_single_setting_interrupt)
    UISwitchButton mSb_interrupt;

    private PersonDao personDao;
    private String chatId;

    private InterruptDao interruptDao;

    @Override
    protected void initBeforeView() {
        // An absent or empty extra leaves chatId null, and it is passed on unchanged to the DAO
        // and chat calls.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("chat_id"))) {
            chatId = getIntent().getStringExtra("chat_id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_chat_setting;
    }

    @Override
    protected void initViews() {
        interruptDao = new InterruptDao(this);
        // The switch is set before the listener is registered at the end of initViews, so
        // restoring the stored state does not write it back.
        mSb_interrupt.setChecked(interruptDao.exists(chatId));
        initTitleBar(getString(R.string.single_chat_setting));
        personDao = new PersonDao(AppUtils.getAppContext());
        // If the person is stored, render it now. Otherwise load it, and ChatSettingSubscriber
        // calls initStatusBar afterwards.
        if (personDao.getByChatUsername(chatId) != null) {
            initStatusBar();
        } else {
            PersonInfoManager.loadPerson(chatId, new ChatSettingSubscriber(this, this));
        }

        mRl_clear.setOnClickListener(this);
        mSb_interrupt.setOnCheckedChangeListener(this);
    }


    public static Intent newIntent(Context context, String chatId) {
        Intent intent = new Intent(context, ServiceChatSettingActivity.class);
        intent.putExtra("chat_id", chatId);
        return intent;
    }

    public void initStatusBar() {
        // Reads the store again instead of taking a Person argument. A person still missing leaves
        // the views untouched.
        Person p = personDao.getByChatUsername(chatId);
        if (p != null) {
            AppUtils.displayAvatar(p.headPic, mIv_avatar);
            mTv_first.setText(p.name);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_single_chat_clear:
                AppUtils.showLoadingDialog(this, "正在清空聊天记录");
                // Runs on the calling thread, between showing and dismissing the loading dialog.
                EMChatManager.getInstance().clearConversation(chatId);
                AppUtils.dismissLoadingDialog();
                Toast.makeText(getApplication(), getString(R.string.single_chat_clear_success), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking saves an InterruptConversation row for this chat; unchecking deletes it by chat
        // id.
        if (isChecked) {
            InterruptConversation conversation = new InterruptConversation();
            conversation.conversationId = chatId;
            interruptDao.save(conversation);
        } else {
            interruptDao.delete(chatId);
        }
    }
}
