package com.cyvaria.ziyue.tool.ui;

import android.view.View;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.school.ui.HomeworkActivity;
import com.cyvaria.ziyue.school.ui.LeaveActivity;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.cyvaria.ziyue.view.SettingItemView;

/**
 * 学校工具: 作业、请假. Opened from the "me" page (SelfPagerFragment) for users in the school
 * system. The red points follow the prompts that PushReceiver sets for new homework and leave
 * pushes and that the opened screens clear.
 */
public class SchoolToolActivity extends BaseActivity implements SettingItemView.OnSettingItemClickListener {
    SettingItemView mSivHomework;       // 作业
    SettingItemView mSivLeave;          // 请假

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_tool;
    }

    @Override
    protected void initViews() {
        initTitleBar(getString(R.string.school_tool));
        mSivHomework = (SettingItemView) findViewById(R.id.siv_homework);
        mSivLeave = (SettingItemView) findViewById(R.id.siv_leave);
        // Both items report to this activity's onClick, which tells them apart by view id.
        mSivHomework.setOnSettingItemClickListener(this);
        mSivLeave.setOnSettingItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a point cleared by the opened screen is gone on return.
        mSivHomework.setPromptPointVisible(PreferenceUtils.getBoolean("is_homework_prompt", false) ? View.VISIBLE : View.GONE);
        // A missing key reads as false, so the point stays hidden until a push sets the prompt.
        mSivLeave.setPromptPointVisible(PreferenceUtils.getBoolean("is_leave_prompt", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.siv_homework:
                // The prompt is not cleared here; the opened screen clears it and onResume hides
                // the point on return.
                navigateTo(HomeworkActivity.class);
                break;
            case R.id.siv_leave:
                navigateTo(LeaveActivity.class);
                break;
            // Clicks from any other view do nothing.
            default:
                break;
        }
    }
}
