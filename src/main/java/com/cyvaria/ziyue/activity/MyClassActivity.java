/*
 * Lists the current user's classes and opens the matching detail screen when one is tapped.
 * initData clears the static refreshRequired flag and loads the list through getMyClasses with a
 * LoadClassesCallback; sortClasses gives each class a group label and sorts the list by it. Other
 * screens set refreshRequired, and onResume then reloads the list once and clears the flag again.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.ClassAdapter;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.request.ClassRequest;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @ 我的班级界面
 */
public class MyClassActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.lv_class)
    ListView mLvClass;

    ClassAdapter classAdapter;

    /**
     * onItemClick reads this list by the tapped position, so it must be set before any row can be
     * tapped.
     */
    List<Clazz> classes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Cleared before the first load, because that load already fetches the current list.
        refreshRequired = false;
        mTvTitle.setText(getString(R.string.my_class));
        mIvAdd.setVisibility(View.VISIBLE);
        loadClasses();
    }

    @Override
    protected void bindListeners() {
        mIvAdd.setOnClickListener(this);
        mLvClass.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                startActivity(new Intent(this, AddClassActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Clazz c = classes.get(position);
        // Masters go to MasterClassDetailActivity and everyone else to TAndCClassDetailActivity,
        // both with the class's classId.
        if (c.classMaster) {
            Intent intent = new Intent(this, MasterClassDetailActivity.class);
            intent.putExtra("classId", c.classId);
            startActivity(intent);
        } else {
            Intent intent1 = new Intent(this, TAndCClassDetailActivity.class);
            intent1.putExtra("classId", c.classId);
            startActivity(intent1);
        }
    }

    private void loadClasses() {
        AppUtils.showLoading((Context) this);
        new ClassRequest<>().getMyClasses(new LoadClassesCallback(this));
    }

    final void sortClasses() {
        for (Clazz c : classes) {
            // Masters, and classes without a childId, go in the 我的授课班级 group; the others are named
            // after the child, so a childName of X gives X的上课班级.
            if (c.classMaster || TextUtils.isEmpty(c.childId)) {
                c.classType = "我的授课班级";
            } else {
                c.classType = c.childName + "的上课班级";
            }
        }
        // Needs classType set on every element first, because the comparator calls compareTo on
        // it.
        Collections.sort(classes, new ClassTypeComparator());
    }

    private class ClassTypeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareClassTypes((Clazz) o1, (Clazz) o2);
        }

        // 通过 classType 排序（类型相同者以  classMaster 排序）
        public int compareClassTypes(Clazz clazz1, Clazz clazz2) {
            // Classes are ordered by classType first, then classes the user teaches come first.
            int byType = clazz1.classType.compareTo(clazz2.classType);
            // Example: two classes both in 我的授课班级, one with classMaster true, compare as -1, so
            // the master's class sorts first; different group labels are ordered by
            // String.compareTo.
            if (byType != 0) {
                return byType;
            }
            if (clazz1.classMaster == clazz2.classMaster) {
                return 0;
            }
            return clazz1.classMaster ? -1 : 1;
        }
    }

    /**
     * Static, so it is shared across instances; MasterClassDetailActivity sets it after an edit.
     */
    public static boolean refreshRequired = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the flag is set, and clears it so that a later return does not reload
        // again.
        if (refreshRequired) {
            loadClasses();
            refreshRequired = false;
        }
    }
}
