/*
 * Shows a group's members, read from the "groupMember" intent extra, as a sorted and searchable
 * list. parseIntent stores the list. initViews binds the view fields. initData then sets the
 * title, sorts the list in place and hands that same list to the adapter. initData and
 * initListeners both use bound views, so binding must happen first. The query box and the clear
 * button each get a listener that holds this activity.
 */
package com.cyvaria.ziyue.chat.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.chat.adapter.GroupMemberSearchAdapter;
import com.cyvaria.ziyue.model.Person;

import java.util.Collections;
import java.util.List;

public class GroupMemberActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTv_title;

    @Bind(R.id.query)
    EditText mEt_query;

    @Bind(R.id.search_clear)
    ImageButton mIb_clear;

    @Bind(R.id.lv_group_member)
    ListView mLv;
    /**
     * Stays null when the extra is absent, and sortAndShowMembers treats that the same as an empty
     * list.
     */
    private List<Person> members;
    GroupMemberSearchAdapter adapter;

    @Override
    protected boolean parseIntent(Bundle data) {
        if (getIntent() != null && getIntent().getSerializableExtra("groupMember") != null) {// 判断意图中是否有数据
            members = (List<Person>) getIntent().getSerializableExtra("groupMember");// 从意图中获取群成员列表
        }
        return super.parseIntent(data);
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
        super.initData();
        mTv_title.setText("群成员");
        sortAndShowMembers();
    }

    private void sortAndShowMembers() {
        // With no members no adapter is set, so the list view stays empty.
        if (members == null || members.size() == 0) {
            return;
        }

        Collections.sort(members, new GroupMemberComparator(this));
        adapter = new GroupMemberSearchAdapter(this, members);
        mLv.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mEt_query.addTextChangedListener(new LiveStreamCallback(this));
        mIb_clear.setOnClickListener(new GroupMemberClearListener(this));
    }
}
