package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.request.ClassRequest;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows receivers in an expandable list with one group per entry of groupTitles, each group's rows
 * taken from classMap under that title.
 */
public class ChooseNoticeReceiveClassActivity extends BaseActivity {

    ExpandableListView expandableListView;

    /**
     * Keyed by the strings in groupTitles; every title needs a list here before the adapter is
     * asked for counts or children.
     */
    Map<String,List<Clazz>> classMap = new HashMap<>();
    String[] groupTitles = {"班级","个人"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_notice_class_receiver;
    }

    @Override
    protected void initViews() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("接收人");
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
    }

    @Override
    protected void initData() {
        loadReceivers();
    }

    private void loadReceivers() {
        AppUtils.showProgressDialog((Context) this);
        //获取全部的班级
        new ClassRequest<>().getClassList(new NoticeClassListener(this));
    }

    /**
     * Reads groupTitles and classMap from the enclosing activity on every call, so changes to them
     * show once the list is refreshed.
     */
    class ClassExpandableAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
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

            if (convertView == null){
                convertView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_choose_class_childen, null);
            }

            ((TextView)convertView.findViewById(R.id.tv_content)).setText(name);

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
