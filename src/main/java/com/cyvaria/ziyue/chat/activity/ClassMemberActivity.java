/*
 * Shows the members of a class as one sorted, searchable list. The members come either from a
 * serialized "group_detail" list, which is shown at once, or from a "classId", in which case
 * ClassManager fetches the class detail with a ClassMemberSubscriber. refreshMemberList builds the
 * list shown: it flattens members into memberList when no list was passed in, sorts it with
 * ClassMemberComparator and sets a GroupMemberFilterAdapter on the ListView. MemberQueryWatcher
 * and ClassMemberClearListener are attached to the search box.
 */
package com.cyvaria.ziyue.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.chat.adapter.GroupMemberFilterAdapter;
import com.cyvaria.ziyue.chat.model.ClassSearchKey;
import com.cyvaria.ziyue.chat.model.GroupDetail;
import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.chat.model.MemberRelationship;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 班级成员列表
 */
public class ClassMemberActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    // 标题
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    // 添加
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    // 操作
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    // 聊天标签按钮
    @Bind(R.id.bt_chat_indicator)
    Button mBtChatIndicator;
    // 联系人标签按钮
    @Bind(R.id.bt_contact_indicator)
    Button mBtContactIndicator;
    // 聊天按钮布局
    @Bind(R.id.ll_chat)
    LinearLayout mLlChat;
    // 顶部包裹布局
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    // 成员列表
    @Bind(R.id.lv_group_member)
    ListView mLv;
    // 搜索输入框
    @Bind(R.id.query)
    EditText mEt_query;
    // 清除搜索条目
    @Bind(R.id.search_clear)
    ImageButton mIb_clear;

    /**
     * Nested list in which entries may carry a child list. It is only read by refreshMemberList,
     * and only while memberList is null.
     */
    List<GroupMember> members;

    GroupDetail groupDetail;
    /**
     * The flat list handed to the adapter. It is either passed in directly or built by
     * flattenMembers.
     */
    private List<GroupMember> memberList;
    GroupMemberFilterAdapter adapter;

    private String classId;

    @Override
    protected boolean parseIntent(Bundle savedState) {
        // Either extra is enough. When only "classId" is present, memberList is null and initData
        // fetches the members instead.
        if (getIntent() != null && (getIntent().getSerializableExtra("group_detail") != null || !TextUtils.isEmpty
                (getIntent()
                        .getStringExtra("classId")))) {
            memberList = (List<GroupMember>) getIntent().getSerializableExtra("group_detail");
            classId = getIntent().getStringExtra("classId");
        } else {
            finish();
            return false;
        }
        return super.parseIntent(savedState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("班级成员");
        // 没有传入成员数据时按班级 id 获取
        if (memberList == null) {
            // Requests the detail by class id, keyed with CLASS_ID, whereas the settings screen
            // uses GROUP_ID with a group id.
            com.cyvaria.ziyue.school.api.ClassManager.getInstance().getClassDetail(new ClassMemberSubscriber(this, this),
                    classId, ClassSearchKey.CLASS_ID.getName(), 1, 0);
        } else {
            refreshMemberList();
        }
    }

    /**
     * Does nothing while both lists are null. Once memberList exists, later calls re-sort and
     * re-wrap that same list and never flatten members again.
     */
    final void refreshMemberList() {
        if (members != null || memberList != null) {
            if (memberList == null) {
                flattenMembers(members);
            }
            // Sorting reorders memberList in place, so the adapter receives the sorted list
            // itself.
            Collections.sort(memberList, new ClassMemberComparator(this));
            adapter = new GroupMemberFilterAdapter(this, memberList);
            mLv.setAdapter(adapter);
        }
    }

    /**
     * 将家长与子女展开成一维的
     */
    private void flattenMembers(List<GroupMember> members) {
        // A new list is made even for null input, so the caller still sorts and shows an empty
        // list rather than failing.
        memberList = new ArrayList<>();
        if (members == null) return;

        for (GroupMember member : members) {
            if (member == null) continue;
            // Example: a member T who is not a parent and has child C adds T, then C, and C takes
            // T's chat username with its type unchanged. A parent P with children A and B is
            // itself dropped; A and B are added with P's chat username and their type set to
            // CLASS_CHILD.
            if (MemberRelationship.CLASS_PARENT != member.memberType) {
                memberList.add(member);
                if (member.child != null) {
                    for (GroupMember groupMember : member.child) {
                        if (groupMember == null) continue;
                        // This overwrites the child's own username, so each child entry carries
                        // the chat account of the member it was listed under.
                        groupMember.memberChatUsername = member.memberChatUsername;
                        memberList.add(groupMember);
                    }
                }
            } else {
                if (member.child != null) {
                    for (GroupMember groupMember : member.child) {
                        if (groupMember == null) continue;
                        groupMember.memberChatUsername = member.memberChatUsername;
                        groupMember.memberType = MemberRelationship.CLASS_CHILD;
                        memberList.add(groupMember);
                    }
                }
            }
        }
    }

    @Override
    protected void initListeners() {

        // Each keystroke in the query box goes to MemberQueryWatcher, and the clear button is
        // handled by ClassMemberClearListener.
        mEt_query.addTextChangedListener(new MemberQueryWatcher(this));
        mIb_clear.setOnClickListener(new ClassMemberClearListener(this));
    }

}
