/*
 * Renders one member in a selectable list of group members, grouped under one heading for each
 * member type. createView inflates the row, creates a PersonDao and binds the fields. bindData
 * fills the heading, avatar, display name and check state, then updateDividerVisibility picks the
 * divider. Both the heading and the divider check this row's position against the holder's items
 * list. The list must therefore be sorted by member type, or a type's heading will appear more
 * than once.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class NoticeReceiverGroupMemberHolder extends BaseHolder<GroupMember> {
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
    @Bind(R.id.check)
    CheckBox mCheckBox;
    /**
     * Created in createView and used on every bind to look up a local contact by chat username.
     */
    private PersonDao personDao;
    public NoticeReceiverGroupMemberHolder(Activity activity) {
        super(activity);
    }
    
    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_notice_receiver_group_member, null);
        personDao = new PersonDao(AppUtils.getAppContext());
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    protected void bindData(final List<GroupMember> items, int position, BaseHolderAdapter<GroupMember> holderAdapter) {
        mTv_title.setText(item.memberType.getName());
        // The heading shows on the first row and wherever memberType differs from the row above.
        // The two types are compared by reference with ==.
        if (position == 0) {
            mTv_title.setVisibility(View.VISIBLE);
        } else {
            mTv_title.setVisibility(this.items.get(position - 1).memberType == item.memberType ? View.GONE : View.VISIBLE);
        }
        AppUtils.displayImageWithDefault(item.memberHeadPic, mIv_avatar, AppUtils.dp2px(35), AppUtils.dp2px(35));
        // The name comes from the first of these that is set: the local contact's remarkName, then
        // the group remark name, then the member name.
        Person person = personDao.getByChatUsername(item.memberChatUsername);
        if (person != null && !TextUtils.isEmpty(person.remarkName)) {
            mTv_name.setText(person.remarkName);
        }else {
            //备注名
            if (!TextUtils.isEmpty(item.groupRemarkName)) {
                mTv_name.setText(item.groupRemarkName);
            } else {
                mTv_name.setText(item.memberName);
            }
        }
        // The check state is set from the item on every bind, so a reused row never keeps an
        // earlier member's tick.
        mCheckBox.setChecked(item.isCheck);
        updateDividerVisibility();

    }
    
    /**
     * Every row except the last gets the short divider, and the last row gets the long one. With 3
     * items, positions 0 and 1 show short and position 2 shows long.
     */
    private void updateDividerVisibility() {
        if (position != (items.size() - 1)) {
            mView_long.setVisibility(View.GONE);
            mView_short.setVisibility(View.VISIBLE);
        } else {
            mView_long.setVisibility(View.VISIBLE);
            mView_short.setVisibility(View.GONE);
        }
    }
}
