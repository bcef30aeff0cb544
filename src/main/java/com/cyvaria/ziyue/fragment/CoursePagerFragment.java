/*
 * Shows the course page: a titled menu of setting items that each open a school activity, with red
 * prompt dots read from preferences. The inflated root view is kept in rootView and returned on
 * later onCreateView calls instead of being inflated again. init fills the title and prompt dots,
 * and postInit registers this fragment as the listener for every item. onClick picks the activity
 * to open from the clicked view's id.
 */
package com.cyvaria.ziyue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.NoticeActivity;
import com.cyvaria.ziyue.school.ui.CourseListActivity;
import com.cyvaria.ziyue.school.ui.HomeworkActivity;
import com.cyvaria.ziyue.school.ui.LeaveActivity;
import com.cyvaria.ziyue.school.ui.ScoreActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.cyvaria.ziyue.view.SettingItemView;

/**
 * Description：课程界面
 */
public class CoursePagerFragment extends BaseFragment implements SettingItemView.OnSettingItemClickListener {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.siv_syllabus)
    SettingItemView mSivSyllabus;
    @Bind(R.id.siv_notice)
    SettingItemView mSivNotice;
    @Bind(R.id.siv_leave)
    SettingItemView mSivLeave;
    @Bind(R.id.siv_score)
    SettingItemView mSivScore;
    @Bind(R.id.siv_homework)
    SettingItemView mSivHomework;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // With no kept view, the base class builds one.
        if (rootView == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // A kept view may still be attached to an earlier container. Android rejects adding a
            // view that already has a parent, so the view is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // Rebinds the fields to the kept view, because unbinding sets them to null.
            ButterKnife.bind(this, rootView);
            view = rootView;
        }
        return view;
    }

    @Override
    public View createView() {
        // Stored in rootView so that later onCreateView calls can reuse it.
        rootView = View.inflate(AppUtils.getAppContext(), R.layout.fragment_course_pager, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void init() {
        // The prompt dots below show only when their preference key is true; a missing key counts
        // as false.
        mTvTitle.setText(AppUtils.getString(R.string.fragment_course));
        // GONE removes the back icon from the layout, so it also takes no space.
        mIvBack.setVisibility(View.GONE);
        //作业/通知/请假/成绩 红点显示
        mSivHomework.setPromptPointVisible(PreferenceUtils.getBoolean("is_homework_prompt", false) ? View.VISIBLE : View.GONE);
        mSivNotice.setPromptPointVisible(PreferenceUtils.getBoolean("is_notice_prompt", false) ? View.VISIBLE : View.GONE);
        mSivLeave.setPromptPointVisible(PreferenceUtils.getBoolean("is_leave_prompt", false) ? View.VISIBLE : View.GONE);
        mSivScore.setPromptPointVisible(PreferenceUtils.getBoolean("is_score_prompt", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void postInit() {
        // Click handling is dispatched by view id in onClick below. Every item in that switch is
        // registered here.
        mSivSyllabus.setOnSettingItemClickListener(this);
        mSivHomework.setOnSettingItemClickListener(this);
        mSivNotice.setOnSettingItemClickListener(this);
        mSivLeave.setOnSettingItemClickListener(this);
        mSivScore.setOnSettingItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; ids outside the five items reach default and do nothing.
        switch (v.getId()) {
            case R.id.siv_syllabus:
                startActivity(new Intent(getActivity(), CourseListActivity.class));
                break;
            case R.id.siv_notice:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.siv_homework:
                startActivity(new Intent(getActivity(), HomeworkActivity.class));
                break;
            case R.id.siv_leave:
                startActivity(new Intent(getActivity(), LeaveActivity.class));
                break;
            case R.id.siv_score:
                startActivity(new Intent(getActivity(), ScoreActivity.class));
                break;
            default:
                break;
        }
    }
}
