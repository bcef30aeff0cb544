/*
 * Lists friend invitations from the local InviteMessageDao and marks them as seen. initViews binds
 * the views. initData, which needs those views bound, cancels the notification with id 106, sets
 * the title and loads the invitations into a NewFriendsAdapter. It then clears the unread invite
 * count and updates the app badge, so opening this screen resets that count.
 */
package com.cyvaria.ziyue.chat.activity;

import android.app.NotificationManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.chat.adapter.NewFriendsAdapter;
import com.cyvaria.ziyue.chat.model.InviteMessage;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.db.InviteMessageDao;
import com.cyvaria.ziyue.utils.BadgeUtils;

import java.util.List;

/**
 * 申请与通知
 */
public class NewFriendsActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIv_back;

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

    @Bind(R.id.lv_new_friends)
    ListView mLv_friends;

    private InviteMessageDao inviteMessageDao;

    private NewFriendsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_friends;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // Removes the system notification posted under id 106; cancelling an id that is not
        // showing has no effect.
        notificationManager.cancel(106);
        mTvTitle.setText(getString(R.string.new_friends));

        inviteMessageDao = new InviteMessageDao(this);
        List<InviteMessage> messages = inviteMessageDao.getFriendInvites();

        adapter = new NewFriendsAdapter(this, messages);
        mLv_friends.setAdapter(adapter);
        //消除未读数量
        ChatMessageHelper.clearInviteMessages();
        // Runs after the count is cleared so that the badge reflects the cleared state.
        BadgeUtils.updateBadge();
    }
}
