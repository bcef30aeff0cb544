/*
 * Shows the user's classes in a pull-to-refresh list. loadData requests them through ClassManager
 * with a CourseSubscriber bound to this fragment. loadClasses turns the stored result into the
 * classes list the adapter shows: teacher classes first, then child classes ordered by child id.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.CourseListAdapter;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.model.MyClass;
import com.cyvaria.ziyue.school.api.ClassManager;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourseFragment extends BaseListFragment<MyClass> {

    @Bind(R.id.prlv_list_pager)
    PullToRefreshListView mPrlv_course;

    CourseListAdapter adapter;
    List<Clazz> classes = new ArrayList<>();

    @Override
    protected void loadData() {
        ClassManager.getInstance().getMyClasses(new CourseSubscriber(this));
    }

    /**
     * 加载班级
     */
    final void loadClasses() {
        // Cleared first, so a null result leaves an empty list rather than the previous classes.
        classes.clear();
        if (result == null)
            return;
        if (result.teacherClass != null && !result.teacherClass.isEmpty()) {
            classes.addAll(result.teacherClass);
        }
        if (result.childClass != null && !result.childClass.isEmpty()) {
            List<Clazz> childClasses = result.childClass;
            // Sorts the result's own childClass list in place before copying it; teacher classes
            // keep the order in which they were received.
            Collections.sort(childClasses, CourseFragment::compareByChildId);
            classes.addAll(childClasses);
        }
    }

    /**
     * 按孩子id排序
     */
    static int compareByChildId(Clazz clazz, Clazz other) {
        // Orders by the natural compareTo of childId, so classes of the same child end up next to
        // each other.
        return clazz.childId.compareTo(other.childId);
    }

    @Override
    protected View createContentView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.fragment_list_pager, null);
    }

    @Override
    protected void initView() {
        // Pull-to-refresh works only from the top of the list.
        mPrlv_course.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new CourseListAdapter(activity, classes);
        mPrlv_course.setAdapter(adapter);
    }

    @Override
    protected View createEmptyView() {
        View emptyView = View.inflate(AppUtils.getAppContext(), R.layout.pager_empty, null);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv_pager_empty);
        iv.setImageResource(R.mipmap.course_empty);
        return emptyView;
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        mPrlv_course.setOnRefreshListener(new CourseRefreshListener(this));
    }

}
