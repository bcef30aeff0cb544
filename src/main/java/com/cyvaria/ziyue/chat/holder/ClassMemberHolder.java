/*
 * Renders one row of a class member list and opens that member's profile when tapped. bindData
 * writes a section title only where the member type changes from the previous row, marks the
 * current user's own row and loads a 35dp avatar. It then picks a display name and sets the
 * dividers by position. The name lookup uses personDao, which createView creates, so createView
 * must run before bindData.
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
import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.chat.model.MemberRelationship;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ClassMemberHolder extends BaseHolder<GroupMember> implements View.OnClickListener {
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
     * Created in createView from the application context and null until then.
     */
    private PersonDao personDao;

    public ClassMemberHolder(Activity activity) {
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
    protected void bindData(List<GroupMember> items, int position, BaseHolderAdapter<GroupMember> ownerAdapter) {
        mTv_title.setText(item.memberType == null ? "" : item.memberType.getName());
        // A null current chat id hides the self marker instead of throwing.
        mTv_self.setVisibility(ChatMessageHelper.getCurrentChatId() != null
                && ChatMessageHelper.getCurrentChatId().equals(item.memberChatUsername) ? View.VISIBLE : View.GONE);
        // Titles act as section headers, so members of one type must be adjacent. Types [A, A, B]
        // show titles at positions 0 and 2 only. Types are compared by identity with !=.
        if (position == 0) {
            mTv_title.setVisibility(View.VISIBLE);
        } else {
            mTv_title.setVisibility(this.items.get(position - 1).memberType != item.memberType ? View.VISIBLE : View.GONE);
        }
        AppUtils.displayImageWithDefault(item.memberHeadPic, mIv_avatar, AppUtils.dp2px(35), AppUtils.dp2px(35));
        // Children and members without a type always show memberName. Other members prefer the
        // local contact's remarkName, then groupRemarkName, then memberName, and empty values are
        // skipped.
        if (item.memberType == null || item.memberType == MemberRelationship.CLASS_CHILD) {
            mTv_name.setText(item.memberName);
        } else {
            Person per = personDao.getByChatUsername(item.memberChatUsername);
            if (per != null && !TextUtils.isEmpty(per.remarkName)) {
                mTv_name.setText(per.remarkName);
            } else if (!TextUtils.isEmpty(item.groupRemarkName)) {
                mTv_name.setText(item.groupRemarkName);
            } else {
                mTv_name.setText(item.memberName);
            }
        }
        updateDividerVisibility();
    }

    //更新分割线可见性
    private void updateDividerVisibility() {
        // The last row gets the long divider and every other row gets the short one. With three
        // items, positions 0 and 1 show the short divider and position 2 shows the long one.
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
                Intent intent = new Intent(activity, PersonInfoActivity.class);
                intent.putExtra("chat_id", item.memberChatUsername);
                intent.putExtra("group_name",item.groupRemarkName);
                // The whole GroupMember is passed only for children, which requires GroupMember to
                // be Serializable or Parcelable. chat_id and group_name are always sent, and
                // group_name may be null.
                if (item.memberType == MemberRelationship.CLASS_CHILD) {
                    intent.putExtra("child", item);
                }
                activity.startActivity(intent);
                break;
        }
    }

}
