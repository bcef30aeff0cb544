package com.cyvaria.ziyue.school.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.activity.NoticeReceiverGroupMemberActivity;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.model.NoticeReceiverModel;
import com.cyvaria.ziyue.school.api.ClassManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择通知接收人 (SendNoticeActivity)。两组, 都列出我授课的班级:
 * "班级" 整班接收 (点击勾选), "个人" 点击进入班级成员选择 (NoticeReceiverGroupMemberActivity)。
 * 结果: 选了成员时返回 "memberList" (班级id -> 成员), 否则返回勾选的班级 "classList"。
 * 打开时同样的 extras 带入之前的选择。
 */
public class ChooseNoticeReceiveClassActivity extends BaseActivity implements View.OnClickListener,
        ExpandableListView.OnChildClickListener {

    private static final int REQUEST_GROUP_MEMBER = 3000;

    ExpandableListView expandableListView;
    ClassAdapter adapter;
    /**
     * 我授课的班级
     */
    List<Clazz> classes;
    String[] groupNames = {"班级", "个人"};
    Map<String, List<Clazz>> groupMap = new HashMap<>();
    /**
     * 已选择的成员, 按班级id
     */
    HashMap<String, List<NoticeReceiverModel>> selected = new HashMap<>();
    /**
     * 之前选择的班级id
     */
    private List<String> checkedClassIds = new ArrayList<>();

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        HashMap<String, List<NoticeReceiverModel>> members =
                (HashMap<String, List<NoticeReceiverModel>>) getIntent().getSerializableExtra("memberList");
        if (members != null) {
            selected.putAll(members);
        }
        ArrayList<Clazz> checked = (ArrayList<Clazz>) getIntent().getSerializableExtra("classList");
        if (checked != null) {
            for (Clazz clazz : checked) {
                checkedClassIds.add(clazz.classId);
            }
        }
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_notice_class_receiver;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("接收人");
        TextView operator = (TextView) findViewById(R.id.tv_operator);
        operator.setVisibility(View.VISIBLE);
        operator.setText("确定");
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
    }

    @Override
    protected void initData() {
        ClassManager.getInstance().getMyClasses(new ChooseNoticeClassSubscriber(this, this));
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_operator).setOnClickListener(this);
        expandableListView.setOnChildClickListener(this);
    }

    /**
     * 班级列表到达后, 重建分组并恢复之前勾选的班级
     */
    final void refreshGroups() {
        groupMap.clear();
        for (Clazz clazz : classes) {
            clazz.isCheckd = checkedClassIds.contains(clazz.classId);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Clazz clazz = groupMap.get(groupNames[groupPosition]).get(childPosition);
        if (groupPosition == 0) {
            // 整班接收
            clazz.isCheckd = !clazz.isCheckd;
            adapter.notifyDataSetChanged();
        } else {
            // 选择班级里的成员
            Intent intent = new Intent(this, NoticeReceiverGroupMemberActivity.class);
            intent.putExtra("classId", clazz.classId);
            List<NoticeReceiverModel> members = selected.get(clazz.classId);
            if (members != null) {
                intent.putExtra("groupMemberList", new ArrayList<>(members));
            }
            startActivityForResult(intent, REQUEST_GROUP_MEMBER);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_GROUP_MEMBER && resultCode == Activity.RESULT_OK && data != null) {
            String classId = data.getStringExtra("classId");
            ArrayList<NoticeReceiverModel> members =
                    (ArrayList<NoticeReceiverModel>) data.getSerializableExtra("classList");
            if (members != null && members.size() > 0) {
                selected.put(classId, members);
            } else {
                selected.remove(classId);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_operator) {
            Intent intent = new Intent();
            if (selected.size() > 0) {
                intent.putExtra("memberList", selected);
            } else {
                ArrayList<Clazz> checked = new ArrayList<>();
                if (classes != null) {
                    for (Clazz clazz : classes) {
                        if (clazz.isCheckd) {
                            checked.add(clazz);
                        }
                    }
                }
                if (checked.size() == 0) {
                    Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("classList", checked);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 每组的行取自 groupMap 中该组名下的班级
     */
    class ClassAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return groupNames.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<Clazz> list = groupMap.get(groupNames[groupPosition]);
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupNames[groupPosition];
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groupMap.get(groupNames[groupPosition]).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(ChooseNoticeReceiveClassActivity.this, R.layout.item_choose_notice_group, null);
            }
            ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(groupNames[groupPosition]);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(ChooseNoticeReceiveClassActivity.this, R.layout.item_notice_receiver, null);
            }
            Clazz clazz = (Clazz) getChild(groupPosition, childPosition);
            TextView name = (TextView) convertView.findViewById(R.id.class_name);
            ImageView check = (ImageView) convertView.findViewById(R.id.iv_check);
            if (groupPosition == 0) {
                name.setText(clazz.className);
                check.setVisibility(clazz.isCheckd ? View.VISIBLE : View.GONE);
            } else {
                List<NoticeReceiverModel> members = selected.get(clazz.classId);
                int count = members == null ? 0 : members.size();
                name.setText(count > 0 ? clazz.className + "（已选" + count + "人）" : clazz.className);
                check.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
