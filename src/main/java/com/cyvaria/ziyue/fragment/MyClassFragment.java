/*
 * Lists the classes the user teaches in a pull-to-refresh list and opens a class's detail page on
 * tap. loadData requests them through ClassManager with a MyClassSubscriber bound to this
 * fragment. loadClasses copies the teacher classes from the stored result, sets each class's
 * section header from its type and sorts them. When the public static needsReload flag is true,
 * the next onResume reloads and clears it.
 */
package com.cyvaria.ziyue.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.MyClassAdapter;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.model.MyClass;
import com.cyvaria.ziyue.school.api.ClassManager;
import com.cyvaria.ziyue.school.ui.MasterClassDetailActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description：我的班级界面
 */
public class MyClassFragment extends BaseListFragment<MyClass> {

    public static boolean needsReload = false;

    @Bind(R.id.prlv_list_pager)
    PullToRefreshListView mPrlv_class;

    MyClassAdapter adapter;
    List<Clazz> classes = new ArrayList<>();


    @Override
    protected void initData() {
        super.initData();
        // Cleared at start-up, so only reload requests made after initialization trigger a reload
        // in onResume.
        needsReload = false;
    }

    @Override
    protected void loadData() {
        ClassManager.getInstance().getMyClasses(new MyClassSubscriber(this));
    }

    @Override
    protected View createContentView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.fragment_list_pager, null);
    }

    @Override
    protected void initView() {
        mPrlv_class.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new MyClassAdapter(activity, classes);
        mPrlv_class.setAdapter(adapter);
    }

    @Override
    protected View createEmptyView() {
        View emptyView = View.inflate(AppUtils.getAppContext(), R.layout.pager_empty, null);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv_pager_empty);
        iv.setImageResource(R.mipmap.class_empty);
        return emptyView;
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        mPrlv_class.setOnRefreshListener(new MyClassRefreshListener(this));
        mPrlv_class.setOnItemClickListener(this::onItemClick);
    }

    /**
     * 点击条目，跳转到班级详情页面
     */
    final void onItemClick(AdapterView parent, View view, int position, long id) {

        // Positions from the ListView include its header views, so their count is subtracted.
        // Example: with one header view, a tap on position 1 selects classes.get(0).
        Clazz clazz = classes.get(position - ((ListView) mPrlv_class.getRefreshableView()).getHeaderViewsCount());
        Intent i = new Intent(activity, MasterClassDetailActivity.class);
        // Passes only the class id, under the key classId.
        i.putExtra("classId", clazz.classId);
        startActivity(i);
    }

    /**
     * 加载班级
     */
    final void loadClasses() {
        // Cleared first, so a null result leaves an empty list rather than stale classes. Only
        // teacher classes from the result are shown here.
        classes.clear();
        if (result == null)
            return;
        if (result != null && result.teacherClass != null) {
            classes.addAll(result.teacherClass);
        }
        if (classes != null) {
            for (Clazz cl : classes) {
                // classType "2" gets one header text and every other type gets the other; the
                // comparator below relies on these headers.
                if ("2".equals(cl.classType)) {
                    cl.classHeader = "四点半班级";
                } else {
                    cl.classHeader = "我的授课班级";
                }
            }
            // Collections.sort is stable, so classes that compare as 0 keep the order they arrived
            // in. Example: [type 1 not master, type 2, type 1 master] sorts to [type 1 master,
            // type 1 not master, type 2].
            Collections.sort(classes, new ClassComparator());
        }

    }

    private class ClassComparator implements Comparator {

        @Override
        public int compare(Object c1, Object c2) {
            // This is a raw Comparator, so both arguments are cast to Clazz; loadClasses fills the
            // list only with Clazz objects.
            return compareClasses((Clazz) c1, (Clazz) c2);
        }

        /**
         * Classes of type "2" are sorted after the others. Within the same header, the class
         * master's class comes first. Classes alike in both compare as 0.
         */
        public int compareClasses(Clazz c1, Clazz c2) {
            if ("2".equals(c1.classType) != "2".equals(c2.classType)) {
                return "2".equals(c1.classType) ? 1 : -1;
            }

            // Headers are equal exactly when both types are "2" or neither is. After the first
            // check, this step therefore compares masters within one header.
            if (c1.classHeader.equals(c2.classHeader) && c1.classMaster != c2.classMaster) {
                return c1.classMaster ? -1 : 1;
            }

            return 0;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs after the base onResume; the flag is cleared only after loadData has
        // started the request.
        if (needsReload) {
            loadData();
            needsReload = false;
        }
    }


}
