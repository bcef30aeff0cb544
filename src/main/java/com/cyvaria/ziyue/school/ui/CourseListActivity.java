package com.cyvaria.ziyue.school.ui;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.LoadPagerActivity;
import com.cyvaria.ziyue.fragment.CourseFragment;

/**
 * 课程表: CourseFragment lists the classes (taught ones first, then each child's, sorted by child),
 * and a row opens that class's ScheduleActivity.
 */
public class CourseListActivity extends LoadPagerActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTitle.setText("课程表");

    }

    @Override
    protected Fragment getContentFragment() {
        return new CourseFragment();
    }
}
