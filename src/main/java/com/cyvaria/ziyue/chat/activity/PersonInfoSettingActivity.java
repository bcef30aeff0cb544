/*
 * Shows settings for one person passed in the intent: the user can share that person as a contact
 * card or, if the person is already a friend, delete them. parseIntent must supply the person
 * before the rest of setup runs, because initData, the dialog and onConfirm read it without a null
 * check. The delete button opens a confirm dialog, and its confirm callback sends the delete
 * request for the current chat account and the person's chat username.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.cyvaria.ziyue.chat.api.ChatRequestManager;
import com.cyvaria.ziyue.chat.model.Friend;
import com.cyvaria.ziyue.chat.model.ShareCard;
import com.cyvaria.ziyue.chat.model.ShareCardType;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.db.FriendDao;
import com.cyvaria.ziyue.fragment.ExitDialog;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.SettingItemView;

import java.util.Locale;

public class PersonInfoSettingActivity extends BaseActivity implements ExitDialog.ExitListener, SettingItemView.OnSettingItemClickListener {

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
    @Bind(R.id.bt_person_info_setting_delete)
    Button mBt_delete;
    @Bind(R.id.siv_person_info_share)
    SettingItemView mSiv_share;
    Person person;
    FriendDao friendDao;
    /**
     * Created on first use and then reused, so its message keeps the name from that first call.
     */
    private ExitDialog confirmDialog;

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // Without a person_info extra there is nothing to show, so the screen finishes and returns
        // false instead of deferring to the base class.
        if (getIntent() != null && getIntent().getSerializableExtra("person_info") != null) {
            person = (Person) getIntent().getSerializableExtra("person_info");
        } else {
            finish();
            return false;
        }
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info_setting;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.person_info_setting));

        friendDao = new FriendDao(AppUtils.getAppContext());


        //如果不是好友,隐藏删除好友按钮
        Friend friend = friendDao.getById(person.chatUsername);
        // A null lookup by chat username means there is no stored friend record. GONE removes the
        // button from the layout rather than just hiding it.
        if (friend == null) {
            mBt_delete.setVisibility(View.GONE);
        } else {
            mBt_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListeners() {
        mSiv_share.setOnSettingItemClickListener(this);
    }

    /**
     * Takes a View to fit the shape of a click handler; the view itself is not used.
     */
    public void delete(View view) {
        showDeleteDialog();
    }

    /**
     * 删除好友
     */
    private void showDeleteDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ExitDialog();
            // The person's name fills the placeholder in the message. A null name becomes an empty
            // string so the text never shows "null".
            confirmDialog.setTexts(getString(R.string.prompt), String.format(Locale.getDefault(), getString(R.string.delete_chat_friend), person.name == null ? "" : person.name), getString(R.string.cancel), getString(R.string.make_sure));
            confirmDialog.setListener(this);
        }

        // A fragment that is already added is shown through a transaction, because
        // DialogFragment.show would try to add it a second time.
        if (confirmDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(confirmDialog).commit();
        } else {
            confirmDialog.show(getSupportFragmentManager(), "ExitDialogFragment");
        }
    }

    @Override
    public void onConfirm() {
        // The subscriber receives this activity and handles the outcome of the request.
        ChatRequestManager.getInstance().deleteContact(new DeleteContactSubscriber(PersonInfoSettingActivity.this, this, false), ChatMessageHelper.getCurrentChatId(), person.chatUsername);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.siv_person_info_share:
                // Copies the person's ids, avatar and name into a card of type PERSON and passes
                // it under "share_code" to the contact chooser.
                if (person != null) {
                    ShareCard shareCard = new ShareCard();
                    shareCard.ziyueId = person.ziyueId;
                    shareCard.chatUsername = person.chatUsername;
                    shareCard.headPic = person.headPic;
                    shareCard.name = person.name;
                    shareCard.personId = person.id;
                    shareCard.type = ShareCardType.PERSON;
                    Intent intent = new Intent(PersonInfoSettingActivity.this, ChooseContactActivity.class);
                    intent.putExtra("share_code", shareCard);
                    startActivity(intent);
                }
                break;
        }
    }
}
