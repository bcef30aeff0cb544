/*
 * Shows a week timetable for one class. The header row carries this week's dates from Sunday to
 * Saturday with today highlighted, and the grid content comes from ScheduleApi. The class id
 * arrives in the launching intent and is checked before anything else, because loadSchedules
 * builds its request from it. initData draws the dates first and then starts the load, whose
 * ScheduleCallback receives this activity. fillSchedule turns the loaded list into scheduleList, a
 * flat row-major grid eight cells wide.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.api.ScheduleApi;
import com.cyvaria.ziyue.model.ScheduleInfo;
import com.cyvaria.ziyue.model.Week;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ScheduleActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.tv_schedule_month)
    TextView mTv_month;
    @Bind(R.id.tv_schedule_first)
    TextView mTv_first;
    @Bind(R.id.tv_schedule_second)
    TextView mTv_second;
    @Bind(R.id.tv_schedule_third)
    TextView mTv_third;
    @Bind(R.id.tv_schedule_fourth)
    TextView mTv_fourth;
    @Bind(R.id.tv_schedule_five)
    TextView mTv_five;
    @Bind(R.id.tv_schedule_six)
    TextView mTv_six;
    @Bind(R.id.tv_schedule_seven)
    TextView mTv_seven;
    @Bind(R.id.gv_schedule)
    GridView mGv_schedule;

    /**
     * Taken from the intent extras in checkArguments; class_name may be absent and stay null.
     */
    private String classId;
    private String className;
    /**
     * 课程表信息
     */
    List<ScheduleInfo> scheduleList = new ArrayList<>();

    /**
     * Finishes the activity and returns false when there is no intent or class_id is empty.
     * Otherwise it stores both extras and defers to the base check.
     */
    @Override
    protected boolean checkArguments(Bundle savedInstanceState) {
        boolean result;
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("class_id"))) {
            finish();
            result = false;
        } else {
            classId = getIntent().getStringExtra("class_id");
            className = getIntent().getStringExtra("class_name");
            result = super.checkArguments(savedInstanceState);
        }
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        showDates();
        loadSchedules();
    }

    /**
     * 加载课表
     */
    private void loadSchedules() {
        AppUtils.showProgress((Context) this);
        new ScheduleApi<>(classId).load(new ScheduleCallback(this));
    }

    /**
     * 填充课程表
     *
     * @param list
     */
    private void fillSchedule(List<ScheduleInfo> list) {
        // The loop relies on the sorted order placing entries with the same period index next to
        // each other, since a row is started only when the index changes from the previous
        // entry's.
        Collections.sort(list, new ClassComparator(this));
        if (list != null) {
            int periodCount = 0;
            int scheduleTimeIndex = 0;
            for (ScheduleInfo scheduleInfo : list) {
                if (scheduleInfo != null) {
                    // On a new period index, eight cells are appended: cell 0 is a label entry and
                    // cells 1 to 7 start empty as null, so each period owns one row.
                    if (scheduleTimeIndex != scheduleInfo.schedulePeriodIndex) {
                        for (int i = 0; i < 8; i++) {
                            if (i == 0) {
                                ScheduleInfo newInfo = new ScheduleInfo();
                                // The label is 'begin~end' when both times are present, otherwise
                                // just the period index as text, e.g. index 3 with no times gives
                                // '3'.
                                if (!TextUtils.isEmpty(scheduleInfo.beginTime) && !TextUtils.isEmpty(scheduleInfo.endTime)) {
                                    newInfo.schedulePeriod = scheduleInfo.beginTime + "~" + scheduleInfo.endTime;
                                } else {
                                    newInfo.schedulePeriod = scheduleInfo.schedulePeriodIndex + "";
                                }
                                scheduleList.add(newInfo);
                            } else {
                                scheduleList.add(null);
                            }
                        }
                        scheduleTimeIndex = scheduleInfo.schedulePeriodIndex;
                        periodCount++;
                    }
                    // Weekday cells follow the header order: Sunday in column 1 and Monday to
                    // Saturday in columns 2 to 7, at (periodCount - 1) * 8 + column. For example,
                    // a Wednesday entry in the second period row lands at 8 + 4 = 12. A second
                    // entry for the same day and period replaces the first, and an entry with no
                    // week stays out of the grid.
                    if (scheduleInfo != null && scheduleInfo.week != null) {
                        if (Week.MONDAY == scheduleInfo.week) {
                            scheduleList.set((periodCount - 1) * 8 + 2, scheduleInfo);
                        } else if (Week.TUESDAY == scheduleInfo.week) {
                            scheduleList.set((periodCount - 1) * 8 + 3, scheduleInfo);
                        } else if (Week.WEDNESDAY == scheduleInfo.week) {
                            scheduleList.set((periodCount - 1) * 8 + 4, scheduleInfo);
                        } else if (Week.THURSDAY == scheduleInfo.week) {
                            scheduleList.set((periodCount - 1) * 8 + 5, scheduleInfo);
                        } else if (Week.FRIDAY == scheduleInfo.week) {
                            scheduleList.set((periodCount - 1) * 8 + 6, scheduleInfo);
                        } else if (Week.SATURDAY == scheduleInfo.week) {
                            scheduleList.set((periodCount - 1) * 8 + 7, scheduleInfo);
                        } else if (Week.SUNDAY == scheduleInfo.week) {
                            scheduleList.set((periodCount - 1) * 8 + 1, scheduleInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * 展示当前时间
     */
    private void showDates() {
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        int five = 0;
        int six = 0;
        int seven = 0;
        int today = 0;
        final Calendar c = Calendar.getInstance();

        // Calendar months count from 0, so January (0) is shown as 1.
        mTv_month.setText((c.get(Calendar.MONTH) + 1)+"月");
        today = c.get(Calendar.DATE);

        // Calendar.MONDAY is 2, so this moves to the Monday of the current week; stepping back one
        // day gives the Sunday that opens the header.
        c.set(Calendar.DAY_OF_WEEK, 2);// 周一
        // 计算日
        c.add(Calendar.DATE, -1);// 周日
        // Values are day-of-month numbers, so a week crossing a month end reads e.g. 30, 31, 1, 2,
        // with the count restarting.
        first = c.get(Calendar.DAY_OF_MONTH);// 得到第一个日期
        c.add(Calendar.DATE, 1);// 周一
        second = c.get(Calendar.DAY_OF_MONTH);// 得到第二个日期
        c.add(Calendar.DATE, 1);// 周二
        third = c.get(Calendar.DAY_OF_MONTH);// 得到第三个日期
        c.add(Calendar.DATE, 1);// 周三
        fourth = c.get(Calendar.DAY_OF_MONTH);// 得到第四个日期
        c.add(Calendar.DATE, 1);// 周四
        five = c.get(Calendar.DAY_OF_MONTH);// 得到第五个日期
        c.add(Calendar.DATE, 1);// 周五
        six = c.get(Calendar.DAY_OF_MONTH);// 得到第六个日期
        c.add(Calendar.DATE, 1);// 周六
        seven = c.get(Calendar.DAY_OF_MONTH);// 得到第七个日期

        String firstDay = first + "\n周日";
        String secondDay = second + "\n周一";
        String thirdDay = third + "\n周二";
        String fourthDay = fourth + "\n周三";
        String fiveDay = five + "\n周四";
        String sixDay = six + "\n周五";
        String sevenDay = seven + "\n周六";

        mTv_first.setText(firstDay);
        mTv_second.setText(secondDay);
        mTv_third.setText(thirdDay);
        mTv_fourth.setText(fourthDay);
        mTv_five.setText(fiveDay);
        mTv_six.setText(sixDay);
        mTv_seven.setText(sevenDay);
        // Today is matched by day-of-month number only, and the first matching header wins; the
        // matched view gets white text on the accent background.
        if (today == first) {
            mTv_first.setTextColor(Color.WHITE);
            mTv_first.setBackgroundColor(Color.parseColor("#FE802E"));
        } else if (today == second) {
            mTv_second.setTextColor(Color.WHITE);
            mTv_second.setBackgroundColor(Color.parseColor("#FE802E"));
        } else if (today == third) {
            mTv_third.setTextColor(Color.WHITE);
            mTv_third.setBackgroundColor(Color.parseColor("#FE802E"));
        } else if (today == fourth) {
            mTv_fourth.setTextColor(Color.WHITE);
            mTv_fourth.setBackgroundColor(Color.parseColor("#FE802E"));
        } else if (today == five) {
            mTv_five.setTextColor(Color.WHITE);
            mTv_five.setBackgroundColor(Color.parseColor("#FE802E"));
        } else if (today == six) {
            mTv_six.setTextColor(Color.WHITE);
            mTv_six.setBackgroundColor(Color.parseColor("#FE802E"));
        } else if (today == seven) {
            mTv_seven.setTextColor(Color.WHITE);
            mTv_seven.setBackgroundColor(Color.parseColor("#FE802E"));
        }
    }

}
