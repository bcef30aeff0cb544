/*
 * Lets the user choose who receives a notice, either whole classes or chosen members of a class,
 * and returns the choice to the caller. Extras read in parseIntent seed two sets of state:
 * per-class member picks go into selected, and previously checked class ids go into
 * checkedClassIds. refreshGroups later marks each loaded Clazz as checked by matching its classId
 * against those ids. A click on a child row either toggles that class or opens the member picker
 * for it, and the picker's result is stored back into selected by class id. The confirm button
 * returns either the member map or the checked classes.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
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
 * Shows receivers in an expandable list with one group per entry of groupTitles, each group's rows
 * taken from classMap under that title.
 */
public class ChooseNoticeReceiveClassActivity extends BaseActivity implements View.OnClickListener,
        ExpandableListView.OnChildClickListener {

    /**
     * Matched in onActivityResult, so only results coming back from the member picker update
     * selected.
     */
    private static final int REQUEST_GROUP_MEMBER = 3000;

    ExpandableListView expandableListView;
    ClassExpandableAdapter adapter;
    /**
     * 我授课的班级
     */
    List<Clazz> classes;

    /**
     * Keyed by the strings in groupTitles; every title needs a list here before the adapter is
     * asked for counts or children.
     */
    Map<String,List<Clazz>> classMap = new HashMap<>();
    /**
     * Position 0 is the whole-class group and position 1 is the per-member group; onChildClick and
     * getChildView both branch on position 0, so reordering these titles swaps the two behaviours.
     */
    String[] groupTitles = {"班级","个人"};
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
        // Both extras are optional, and when one is absent its state stays empty. Only the class
        // ids are kept from "classList", so previous checks are restored by id rather than by the
        // same Clazz objects.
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
        // The extras are read first, and then the base class's result decides the return value.
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_notice_class_receiver;
    }

    @Override
    protected void initViews() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("接收人");
        TextView tv_operator = (TextView) findViewById(R.id.tv_operator);
        tv_operator.setVisibility(View.VISIBLE);
        tv_operator.setText("确定");
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
    }

    @Override
    protected void initData() {
        loadReceivers();
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_operator).setOnClickListener(this);
        expandableListView.setOnChildClickListener(this);
    }

    private void loadReceivers() {
        //获取全部的班级
        ClassManager.getInstance().getMyClasses(new ChooseNoticeClassSubscriber(this, this));
    }

    /**
     * 班级列表到达后, 重建分组并恢复之前勾选的班级
     */
    final void refreshGroups() {
        classMap.clear();
        for (Clazz clazz : classes) {
            // Every class's flag is overwritten here: with checkedClassIds ["a"], class "a"
            // becomes checked and class "b" becomes unchecked.
            clazz.isCheckd = checkedClassIds.contains(clazz.classId);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Both branches act on the same Clazz, looked up through the clicked group's title.
        Clazz clazz = classMap.get(groupTitles[groupPosition]).get(childPosition);
        if (groupPosition == 0) {
            // 整班接收
            clazz.isCheckd = !clazz.isCheckd;
            // Redrawing lets getChildView show or hide the check mark from the new isCheckd value.
            adapter.notifyDataSetChanged();
        } else {
            // 选择班级里的成员
            Intent intent = new Intent(this, NoticeReceiverGroupMemberActivity.class);
            intent.putExtra("classId", clazz.classId);
            // The class's earlier picks are sent as a new ArrayList so the picker starts from
            // them; the extra is left out when this class has no entry.
            List<NoticeReceiverModel> members = selected.get(clazz.classId);
            if (members != null) {
                intent.putExtra("groupMemberList", new ArrayList<>(members));
            }
            startActivityForResult(intent, REQUEST_GROUP_MEMBER);
        }
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, results without data and other request codes leave selected
        // unchanged.
        if (requestCode == REQUEST_GROUP_MEMBER && resultCode == RESULT_OK && data != null) {
            String classId = data.getStringExtra("classId");
            ArrayList<NoticeReceiverModel> members =
                    (ArrayList<NoticeReceiverModel>) data.getSerializableExtra("classList");
            // An empty or missing list removes the class's entry, so it no longer counts toward
            // selected.size() in onClick and no longer shows a member count.
            if (members != null && members.size() > 0) {
                selected.put(classId, members);
            } else {
                selected.remove(classId);
            }
            // This redraw is skipped when adapter has not been assigned.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 确定: 选了成员时返回 "memberList" (班级id -> 成员), 否则返回勾选的班级 "classList"
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_operator) {
            Intent intent = new Intent();
            // Member picks take precedence: if any class has picked members, the whole-class
            // checkboxes are ignored entirely.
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
                // When nothing is chosen, the activity stays open and no result is set.
                if (checked.size() == 0) {
                    Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("classList", checked);
            }
            // Only one of the two extras is ever set on the result: "memberList" or "classList".
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Reads groupTitles and classMap from the enclosing activity on every call, so changes to them
     * show once the list is refreshed.
     */
    class ClassExpandableAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // There are two groups, one for each title.
            return groupTitles.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<Clazz> childs = classMap.get(groupTitles[groupPosition]);
            return childs.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupTitles[groupPosition];
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return classMap.get(groupTitles[groupPosition]).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Positions are used as ids; hasStableIds reports true even though the ids come from
            // positions.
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
            if (convertView == null){
                // Inflated with a null parent, so layout_* attributes on the item's root are not
                // applied; recycled views are reused and only the title text is rewritten.
                convertView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_choose_class_parent, null);
            }

            ((TextView)convertView.findViewById(R.id.tv_title)).setText(groupTitles[groupPosition]);

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // The row's text is the className of the Clazz at childPosition in this group's list.
            String occ = groupTitles[groupPosition];
            //班级
            String name = classMap.get(occ).get(childPosition).className;
            Clazz clazz = classMap.get(occ).get(childPosition);
            // 个人: 班级名后是已选的成员数
            List<NoticeReceiverModel> members = groupPosition == 0 ? null : selected.get(clazz.classId);
            if (members != null && members.size() > 0) {
                // For example, a class with 3 picked members is shown as its className followed by
                // "（已选3人）".
                name = name + "（已选" + members.size() + "人）";
            }

            if (convertView == null){
                convertView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_choose_class_childen, null);
            }

            ((TextView)convertView.findViewById(R.id.tv_content)).setText(name);
            // In group 0 the mark follows isCheckd, and in group 1 it shows when the class has at
            // least one picked member.
            boolean checked = groupPosition == 0 ? clazz.isCheckd : members != null && members.size() > 0;
            convertView.findViewById(R.id.iv_check).setVisibility(checked ? View.VISIBLE : View.GONE);

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every child row is selectable, so onChildClick is called for each row that is
            // tapped.
            return true;
        }
    }
}
