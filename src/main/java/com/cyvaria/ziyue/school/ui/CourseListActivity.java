package com.cyvaria.ziyue.school.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.activity.LoadPagerActivity;
import com.cyvaria.ziyue.fragment.CourseFragment;

/**
 * 课程表: CourseFragment lists the classes (taught ones first, then each child's, sorted by child),
 * and a row opens that class's ScheduleActivity.
 */
public class CourseListActivity extends LoadPagerActivity {

    @Override
    protected void initData() {
        super.initData();
        // Set after the base setup in super.initData has run.
        mTv_title.setText("课程表");
    }

    @Override
    protected Fragment getContentFragment() {
        // A new CourseFragment is returned on every call.
        return new CourseFragment();
    }
}
