/*
 * Displays a person found by a friend search: name, formatted id code and avatar, plus an add
 * button hidden when adding does not apply. A click on the button shows a loading dialog and
 * queues an add-friend task on a shared executor. A click on the row opens that person's info
 * screen, keyed by chat username. Views are bound in createView, before initListeners attaches
 * this holder as their listener.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.manager.ExecutorProvider;
import com.cyvaria.ziyue.chat.activity.PersonInfoActivity;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class SearchFriendsHolder extends BaseHolder<Person> implements View.OnClickListener {

    @Bind(R.id.tv_item_search_friend_name)
    TextView mTv_name;

    @Bind(R.id.tv_item_search_friend_code)
    TextView mTv_code;

    @Bind(R.id.bt_item_search_friend_add)
    Button mBt_add;

    @Bind(R.id.iv_item_search_friend_avatar)
    ImageView mIv_avatar;

    @Bind(R.id.rl_item_search_friend)
    RelativeLayout mRl_friend;

    public SearchFriendsHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(),
                R.layout.item_search_friend, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        mBt_add.setOnClickListener(this);
        mRl_friend.setOnClickListener(this);
    }

    @Override
    protected void bindData(List<Person> persons, int position,
            BaseHolderAdapter<Person> adapter) {
        mTv_name.setText(item.name);
        mTv_code.setText(AppUtils.getString(R.string.item_search_friend_code,
                item.ziyueId));
        AppUtils.displayAvatar(item.headPic, mIv_avatar);
        // The button is hidden in three cases: already a friend, no chat username, or the username
        // is the current user's own. Because the empty check comes before equals, a null username
        // never reaches equals.
        mBt_add.setVisibility(ChatMessageHelper.isFriend(item.chatUsername)
                || TextUtils.isEmpty(item.chatUsername)
                || item.chatUsername.equals(ChatMessageHelper
                        .getCurrentChatId()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Comparing by identity works because this holder is the listener for just these two
        // views.
        if (view == mBt_add) {
            addFriend();
        } else if (view == mRl_friend) {
            Intent intent = new Intent(activity, PersonInfoActivity.class);
            intent.putExtra("chat_id", item.chatUsername);
            activity.startActivity(intent);
        }
    }

    private void addFriend() {
        // The loading dialog is shown before the task is queued; AddFriendTask receives this
        // holder and runs on the executor.
        AppUtils.showLoadingDialog(activity);
        ExecutorProvider.getInstance().execute(new AddFriendTask(this));
    }
}
