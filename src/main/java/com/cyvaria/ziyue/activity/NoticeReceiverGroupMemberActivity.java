/*
 * Lets the user tick members of one class as notice receivers and returns them to the caller. The
 * class id and any earlier selection come in the intent, and initData asks ClassManager for the
 * class detail. Once groupMembers is set, refreshAdapter sorts the members, re-ticks earlier picks
 * by id and shows them. Item taps toggle isCheck on the same list the adapter shows, and the
 * finish button turns the ticked members into NoticeReceiverModel results.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.NoticeReceiverGroupMemberAdapter;
import com.cyvaria.ziyue.chat.model.ClassSearchKey;
import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.model.NoticeReceiverModel;
import com.cyvaria.ziyue.school.api.ClassManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择接收人员(班级成员)页面
 */
public class NoticeReceiverGroupMemberActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.lv_group_member)
    ListView mLv;
    /**
     * Only set by the request callback; until it arrives, refreshAdapter returns early, the
     * finish button does nothing and item clicks expect a non-null list.
     */
    private String classId;
    private ArrayList<NoticeReceiverModel> receivers = new ArrayList<>();
    private ArrayList<NoticeReceiverModel> selectedReceivers;
    private NoticeReceiverGroupMemberAdapter adapter;
    List<GroupMember> groupMembers;

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        classId = getIntent().getStringExtra("classId");
        // selectedReceivers may be null. In that case sortAndCheckMembers skips re-ticking.
        selectedReceivers = (ArrayList<NoticeReceiverModel>) getIntent().getSerializableExtra("groupMemberList");
        // A null or empty class id closes the screen and returns false instead of going on to the
        // base class's parseIntent.
        if (TextUtils.isEmpty(classId)) {
            // 没有班级Id
            finish();
            return false;
        }
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_receiver_group_member;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mLv.setOnItemClickListener(this);
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText("完成");
        mTvOperator.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("班级成员");
        // 请求班级成员
        ClassManager.getInstance().getClassDetail(new GroupDetailSubscriber(this,this), classId, ClassSearchKey.CLASS_ID.getName(), 1, 0);
    }

    /**
     * 刷新适配器
     */
    final void refreshAdapter() {
        // Nothing can be shown until groupMembers has been assigned. A call before that leaves the
        // list without an adapter.
        if (groupMembers == null) {
            return;
        }

        // 排序并设置之前已经选择过的成员的选择状态
        sortAndCheckMembers();

        // A new adapter is built on every refresh over the same sorted list. List positions
        // therefore match indexes into groupMembers, which onItemClick relies on.
        adapter = new NoticeReceiverGroupMemberAdapter(this, groupMembers);
        mLv.setAdapter(adapter);
    }

    /**
     * 对班级成员排序，并设置之前已经选择过的成员的选择状态
     */
    private void sortAndCheckMembers() {
        // 先排序，而后设置状态
        Collections.sort(groupMembers, new GroupMemberComparator(this));

        // Matching is by id: each earlier receiver ticks the first member whose memberPartyId
        // equals its id. For example, earlier ids [a, c] over members [a, b, c] tick a and c and
        // leave b as it was. Ids with no member are ignored, and a duplicate id ticks the same
        // member again.
        if (selectedReceivers != null && selectedReceivers.size() > 0) {
            for (NoticeReceiverModel temp : selectedReceivers) {
                for (GroupMember member : groupMembers) {
                    if (temp.id.equals(member.memberPartyId)) {
                        member.isCheck = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips the tapped member's flag and redraws. The position can index groupMembers directly
        // because the adapter holds that same list in the same order.
        groupMembers.get(position).isCheck = !groupMembers.get(position).isCheck;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:{
                // 确定选择完成
                if (groupMembers == null) {
                    // Before the members arrive, the button does nothing and the screen stays
                    // open.
                    break;
                }
                // Each ticked member becomes a NoticeReceiverModel carrying its memberPartyId and
                // memberName. These are appended to receivers in the sorted list order.
                for (GroupMember member : groupMembers) {
                    if (member.isCheck) {
                        NoticeReceiverModel model = new NoticeReceiverModel();
                        model.id = member.memberPartyId;
                        model.name = member.memberName;
                        receivers.add(model);
                    }
                }
                Intent intent = new Intent();
                // classList is only attached when at least one member is ticked, while classId is
                // always returned. The caller can therefore tell which class an empty selection
                // came from.
                if (receivers.size() > 0) {
                    intent.putExtra("classList",receivers);
                }
                intent.putExtra("classId",classId);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            default:
                break;
        }
    }
}
