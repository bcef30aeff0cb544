/*
 * Shows one group member as a list row with an avatar, a name, a marker for the current user and a
 * divider, and opens that member's profile on tap. createView inflates the row, creates a
 * PersonDao and binds the fields. bindData then fills the row from the inherited item and
 * position, and initListeners makes the whole row clickable. The displayed name prefers a remark
 * name stored locally for that chat username over the member's own name.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.activity.PersonInfoActivity;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class GroupMemberHolder extends BaseHolder<Person> implements View.OnClickListener {
    @Bind(R.id.tv_item_group_member_title)
    TextView mTv_title;
    @Bind(R.id.iv_item_group_member_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_item_group_member_name)
    TextView mTv_name;
    @Bind(R.id.item_group_member_short)
    View mView_short;
    @Bind(R.id.item_group_member_long)
    View mView_long;
    @Bind(R.id.rl_item_group_member)
    RelativeLayout mRl_member;
    @Bind(R.id.tv_item_group_member_self)
    TextView mTv_self;

    /**
     * Created once per holder in createView and reused by every later bindData.
     */
    private PersonDao personDao;

    public GroupMemberHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_group_member, null);
        personDao = new PersonDao(AppUtils.getAppContext());
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<Person> parent, int position, BaseHolderAdapter<Person> adapter) {
        // The title is hidden on every row; this holder never shows it.
        mTv_title.setVisibility(View.GONE);
        // The marker shows only when the current chat id is non-null and equals this member's
        // chatUsername.
        mTv_self.setVisibility(ChatMessageHelper.getCurrentChatId() != null && ChatMessageHelper.getCurrentChatId()
                .equals(item.chatUsername) ? View.VISIBLE : View.GONE);
        AppUtils.displayImageWithDefault(item.headPic, mIv_avatar, AppUtils.dp2px(35), AppUtils.dp2px(35));

        // The stored person is looked up on every bind; when there is no stored person or the
        // remark is empty, item.name is shown instead.
        Person person = personDao.getByChatUsername(item.chatUsername);
        if (person != null && !TextUtils.isEmpty(person.remarkName)) {
            mTv_name.setText(person.remarkName);
        } else {
            mTv_name.setText(item.name);
        }
        updateDivider();
    }

    /**
     * Same divider rule as the contact rows: only position == items.size() - 1 gets the long
     * divider.
     */
    private void updateDivider() {
        if (position != items.size() - 1) {
            mView_long.setVisibility(View.GONE);
            mView_short.setVisibility(View.VISIBLE);
        } else {
            mView_long.setVisibility(View.VISIBLE);
            mView_short.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        mRl_member.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_item_group_member:
                // The profile screen receives chatUsername under chat_id, where ContactHolder
                // passes item.id under the same key.
                Intent intent = new Intent(activity, PersonInfoActivity.class);
                intent.putExtra("chat_id", item.chatUsername);
                activity.startActivity(intent);
                break;
        }
    }
}
