/*
 * Shows one class in a schedule list whose rows are grouped under section titles, and opens that
 * class's schedule on tap. bindData compares the current childId with the previous entry in items
 * to decide whether a new section starts. That decision sets both the title and the separator
 * line. Rows with an empty childId share the 我的授课课表 heading.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.school.ui.ScheduleActivity;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class CourseListHolder extends BaseHolder<Clazz> implements View.OnClickListener{

    @Bind(R.id.tv_item_course_title)
    TextView mTv_title;
    @Bind(R.id.tv_item_course_class_name)
    TextView mTv_className;
    @Bind(R.id.rl_item_course)
    RelativeLayout mRl_course;
    @Bind(R.id.view_marginLine)
    View mViewLine;

    public CourseListHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_course_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        mRl_course.setOnClickListener(this);
    }

    @Override
    protected void bindData(List<Clazz> mList, int position,BaseHolderAdapter<Clazz> mAdapter) {


        // The first row always shows a heading. A later row shows one only when its childId is
        // non-empty and differs from the previous row's. With childIds ["", "", "A", "A", "B"],
        // titles show at positions 0, 2 and 4 and hide at 1 and 3.
        if (this.position == 0) {
            //第一个item
            if (TextUtils.isEmpty(item.childId)) {
                //不显示小孩姓名
                mTv_title.setVisibility(View.VISIBLE);
                mTv_title.setText("我的授课课表");
            } else {
                //显示小孩姓名
                mTv_title.setVisibility(View.VISIBLE);
                mTv_title.setText(item.childName + "的上课课表");
            }
        } else {

            if (TextUtils.isEmpty(item.childId)) {
                //不显示小孩姓名,就隐藏title
                mTv_title.setVisibility(View.GONE);
            } else {
                //显示小孩姓名,判断前一个是否显示过，如果显示过了就隐藏
                if (TextUtils.isEmpty(items.get(this.position - 1).childId)) {
                    mTv_title.setVisibility(View.VISIBLE);
                    mTv_title.setText(item.childName + "的上课课表");
                } else {

                    if (items.get(this.position - 1).childId.equals(item.childId)) {
                        mTv_title.setVisibility(View.GONE);
                    } else {
                        mTv_title.setVisibility(View.VISIBLE);
                        mTv_title.setText(item.childName + "的上课课表");
                    }
                }
            }
        }

        mTv_className.setText(item.className);

        //判断上下分割线是否显示
        if (this.position > 0) {
            //第一个item不显示分割线
            if (TextUtils.isEmpty(item.childId)) {
                //授课课表显示分割线
                mViewLine.setVisibility(View.VISIBLE);
            } else {
                //显示小孩姓名,判断前一个是否显示过，如果显示过了就显示分割线
                if (item.childId.equals(items.get(this.position - 1).childId)) {
                    // In the same example, the line shows at positions 1 and 3, which continue a
                    // section, and hides at 0, 2 and 4. If the previous childId is null, equals
                    // returns false and the line hides.
                    mViewLine.setVisibility(View.VISIBLE);
                } else {
                    mViewLine.setVisibility(View.GONE);
                }
            }
        } else {
                mViewLine.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        //item点击事件
                Intent intent = new Intent(activity, ScheduleActivity.class);
                //班级id
                intent.putExtra("class_id", item.classId);
                //班级名称
                intent.putExtra("class_name", item.className);
                // v is not checked because only mRl_course registers this listener; class_id and
                // class_name come from the item bound last.
                activity.startActivity(intent);
    }
}
