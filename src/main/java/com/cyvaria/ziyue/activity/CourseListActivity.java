/*
 * Shows the user's classes in a list. initData starts a class request, and its success callback
 * passes the result to handleClassResult, which fills the courses field and attaches a
 * CourseListAdapter. Classes the user teaches come first, in the order the result gives them. The
 * child classes follow, sorted with ClassComparator.
 */
package com.cyvaria.ziyue.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.CourseListAdapter;
import com.cyvaria.ziyue.api.CourseApi;
import com.cyvaria.ziyue.request.ClassRequest;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.model.MyClazzResult;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourseListActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.lv_course_list)
    ListView mLv_course;
    List<Clazz> courses = new ArrayList<>();
    CourseApi courseRequest;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTitle.setText("课程表");

    }

    @Override
    protected void initData() {

        AppUtils.a(this);

        new ClassRequest<MyClazzResult>().a(new CallbackAdapter<MyClazzResult>() {


            @Override
            public void onSuccess(MyClazzResult result) {

                handleClassResult(result);

            }
        });

    }


    /**
     * Example: 2 teacher classes and 3 child classes give 5 rows, with the 2 teacher classes
     * first. A null result sets no adapter, so the list stays empty. courses is never cleared, so
     * each call appends to what the list already holds.
     */
    private void handleClassResult(MyClazzResult result) {

        if (result != null) {

            List<Clazz> mSelfClass = result.teacherClass;

            if (mSelfClass != null && mSelfClass.size() > 0) {
                courses.addAll(mSelfClass);
            }
            List<Clazz> mOtherClass = result.childClass;

            if (mOtherClass != null && mOtherClass.size() > 0) {

                Collections.sort(mOtherClass, new ClassComparator(this));
                courses.addAll(mOtherClass);
            }
            mLv_course.setAdapter(new CourseListAdapter(this, courses));

        }
    }
}
