/*
 * Shows one friend invitation in a list. bindData looks up the sender in the local person table to
 * get a name and avatar, then sets the confirm button and agreed label from the invite status. A
 * tap on the confirm button sends an accept request for the sender through the chat request
 * manager. That request uses a subscriber that receives this holder and the activity. The person
 * DAO is created in createView, so it exists before any bind.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.api.ChatRequestManager;
import com.cyvaria.ziyue.chat.model.InviteMesageStatus;
import com.cyvaria.ziyue.chat.model.InviteMessage;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * 新的朋友
 */
public class NewFriendsHolder extends BaseHolder<InviteMessage> implements View.OnClickListener {


    /**
     * Created together with the view and reused for every lookup this holder makes.
     */
    private PersonDao personDao;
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

    public NewFriendsHolder(Activity activity) {
        super(activity);

    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_new_friends, null);
        // The DAO must exist before bindData runs, since bindData calls it without a null check.
        personDao = new PersonDao(AppUtils.getAppContext());
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<InviteMessage> mDatas, int position, BaseHolderAdapter<InviteMessage> adapter) {
        // The sender's chat username is looked up locally; when no person is found, the chat
        // username and the default avatar are shown.
        Person person = personDao.getByChatUsername(item.from);
        if (person != null) {
            mTv_name.setText(person.name);
            // Both branches request a 50 by 50 dp image; the else branch passes null in place of a
            // picture address.
            AppUtils.displayImageWithDefault(person.headPic, mIv_avatar, AppUtils.dp2px(50), AppUtils.dp2px(50));
        } else {
            mTv_name.setText(item.from);
            AppUtils.displayImageWithDefault(null, mIv_avatar, AppUtils.dp2px(50), AppUtils.dp2px(50));
        }
        updateButtons();
    }

    @Override
    protected void initListeners() {
        // Set once rather than on each bind, since confirmFriend reads item at click time and so
        // follows whatever invite the row shows.
        mBt_comfirm.setOnClickListener(this);
    }

    private void updateButtons() {

        // AGREED shows only the agreed label with its text; BEINVITEED and REFUSED show the confirm
        // button and hide the label, only setting its text. Any other status leaves both views as
        // they were.
        if (item.status == InviteMesageStatus.AGREED) {
            mBt_comfirm.setVisibility(View.GONE);
            mTv_agreed.setVisibility(View.VISIBLE);
            mTv_agreed.setText(AppUtils.getString(R.string.item_new_friend_agreed));
        } else if (item.status == InviteMesageStatus.BEINVITEED) {
            mBt_comfirm.setVisibility(View.VISIBLE);
            mTv_agreed.setVisibility(View.GONE);
            mTv_agreed.setText(AppUtils.getString(R.string.item_new_friend_agreed));
        } else if (item.status == InviteMesageStatus.REFUSED) {
            mBt_comfirm.setVisibility(View.VISIBLE);
            mTv_agreed.setVisibility(View.GONE);
            mTv_agreed.setText(AppUtils.getString(R.string.item_new_friend_refused));
        }

    }

    @Override
    public void onClick(View v) {
        // Only the confirm button registers this listener, and the check keeps any other view from
        // sending the request.
        if (v == mBt_comfirm) {
            confirmFriend();
        }
    }

    /**
     * 确认接收好友请求
     */
    private void confirmFriend() {
        // The request pairs the current user's chat id with the inviter's chat username,
        // item.from.
        ChatRequestManager.getInstance().acceptFriend(new AcceptFriendSubscriber(this, activity, false), ChatMessageHelper.getCurrentChatId(), item.from);
    }
}
