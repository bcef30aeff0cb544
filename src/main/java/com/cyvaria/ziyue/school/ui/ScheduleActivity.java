/*
 * Shows a class timetable as an eight-column grid under a header row of this week's dates.
 * parseIntent requires the class id and reads the class name from the intent. initData fills the
 * date header first, then shows a loading dialog and requests the schedule from ScheduleService.
 * fillScheduleGrid turns schedule entries into a flat list in scheduleInfos, one row of eight
 * slots per period. In each row, slot 0 labels the period, slot 1 is Sunday and slots 2 to 7 are
 * Monday to Saturday, which matches the header order. Clicks on grid items go to
 * ScheduleItemClickListener.
 */
package com.cyvaria.ziyue.school.ui;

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
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.fragment.ScheduleDetailDialog;
import com.cyvaria.ziyue.model.ScheduleInfo;
import com.cyvaria.ziyue.model.Week;
import com.cyvaria.ziyue.school.api.ScheduleService;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**课表
 */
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

    private String  classId;
    String className;

    /**
     * Flat grid model indexed as row*8+column, with null for empty cells; fillScheduleGrid appends
     * rows to it.
     */
    List<ScheduleInfo> scheduleInfos = new ArrayList<>();
    ScheduleDetailDialog scheduleFragment;

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // class_id is required, and a null intent or an empty id finishes the activity; class_name
        // is read without a check and may be null.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("class_id"))){
            finish();
            return false;
        }else{
            classId = getIntent().getStringExtra("class_id");
            className = getIntent().getStringExtra("class_name");
        }
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    protected void initViews() {
        // Binds the fields so that setupDateHeader, run from initData, and initListeners can use
        // them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The header is computed from the device clock and does not wait for the schedule request.
        setupDateHeader();
        loadSchedule();
    }

    private void loadSchedule() {
        // Shown before the request for classId is issued.
        AppUtils.showLoadingDialog(this);
        ScheduleService.getInstance().getSchedule(new ScheduleCallback(this),classId);
    }

    @Override
    protected void initListeners() {
        mGv_schedule.setOnItemClickListener(new ScheduleItemClickListener(this));
    }

    void fillScheduleGrid(List<ScheduleInfo> scheduleInfos) {
        // A row is opened whenever schedulePeriodIndex differs from the previous entry, so entries
        // of one period must be adjacent after this sort; otherwise that period gets a second row.
        Collections.sort(scheduleInfos, new ScheduleComparator(this));
        if (scheduleInfos!=null) {
            int rowCount = 0;
            int lastIndex = 0;
            int currentIndex = 0;
            for (ScheduleInfo scheduleInfo : scheduleInfos) {
                if (scheduleInfo == null) continue;
                currentIndex = scheduleInfo.schedulePeriodIndex;
                // A new period appends eight slots, a label entry followed by seven nulls;
                // rowCount then counts the row and lastIndex remembers the period.
                if (lastIndex != currentIndex) {//显示节次信息
                    for (int i=0; i<8; i++) {
                        if (i == 0) {//显示该节次的时间段
                            ScheduleInfo scheduleInfo1 = new ScheduleInfo();
                            if (!TextUtils.isEmpty(scheduleInfo.beginTime) && !TextUtils.isEmpty(scheduleInfo.endTime)) {
                                // For example, beginTime 08:00 and endTime 08:45 give the label
                                // 08:00~08:45; if either is empty, the label falls back to the
                                // period index, such as 3.
                                scheduleInfo1.schedulePeriod = scheduleInfo.beginTime + "~" + scheduleInfo.endTime;
                            }else {
                                scheduleInfo1.schedulePeriod = "" + scheduleInfo.schedulePeriodIndex;
                            }
                            this.scheduleInfos.add(scheduleInfo1);
                        } else {
                            this.scheduleInfos.add(null);
                        }
                    }
                    rowCount++;
                    lastIndex = currentIndex;
                }

                if (scheduleInfo!=null && scheduleInfo.week!=null) {
                    if(Week.MONDAY == scheduleInfo.week) {
                        // Each weekday writes into the current row, so in the second row Monday
                        // goes to (2-1)*8+2 = 10. Sunday uses column 1, so the columns run Sunday
                        // to Saturday as in the header. An entry whose week matches none of these
                        // values is left out.
                        this.scheduleInfos.set((rowCount-1)*8 + 2, scheduleInfo);
                    }else if(Week.TUESDAY == scheduleInfo.week) {
                        this.scheduleInfos.set((rowCount-1)*8 + 3, scheduleInfo);
                    }else if(Week.WEDNESDAY == scheduleInfo.week) {
                        this.scheduleInfos.set((rowCount-1)*8 + 4, scheduleInfo);
                    }else if(Week.THURSDAY == scheduleInfo.week) {
                        this.scheduleInfos.set((rowCount-1)*8 + 5, scheduleInfo);
                    }else if(Week.FRIDAY == scheduleInfo.week) {
                        this.scheduleInfos.set((rowCount-1)*8 + 6, scheduleInfo);
                    }else if(Week.SATURDAY == scheduleInfo.week) {
                        this.scheduleInfos.set((rowCount-1)*8 + 7, scheduleInfo);
                    }else if(Week.SUNDAY == scheduleInfo.week) {
                        this.scheduleInfos.set((rowCount-1)*8 + 1, scheduleInfo);
                    }

                }
            }
        }

    }

    /**
     * 显示日期行数据
     */
    private void setupDateHeader() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January (0) is shown as 1月.
        mTv_month.setText((c.get(Calendar.MONTH)+1) + "月");

        int today = c.get(Calendar.DAY_OF_MONTH);

        // Moves to the Monday of the calendar's current week, then back one day to the Sunday that
        // starts the displayed week; which week counts as current follows the calendar's
        // first-day-of-week setting.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.add(Calendar.DATE, -1);
        int sunday = c.get(Calendar.DATE);

        // Each step advances one day and Calendar rolls over month ends, so a week may read 30,
        // 31, 1, 2 and so on.
        c.add(Calendar.DATE, 1);
        int monday = c.get(Calendar.DATE);

        c.add(Calendar.DATE, 1);
        int tuesday = c.get(Calendar.DATE);

        c.add(Calendar.DATE, 1);
        int wednesday = c.get(Calendar.DATE);

        c.add(Calendar.DATE, 1);
        int thursday = c.get(Calendar.DATE);

        c.add(Calendar.DATE, 1);
        int friday = c.get(Calendar.DATE);

        c.add(Calendar.DATE, 1);
        int saturday = c.get(Calendar.DATE);

        String strSunday = sunday + "\n周日";
        String strMonday = monday + "\n周一";
        String strTuesday = tuesday + "\n周二";
        String strWednesday = wednesday + "\n周三";
        String strThursday = thursday + "\n周四";
        String strFriday = friday + "\n周五";
        String strSaturday = saturday + "\n周六";

        mTv_first.setText(strSunday);
        mTv_second.setText(strMonday);
        mTv_third.setText(strTuesday);
        mTv_fourth.setText(strWednesday);
        mTv_five.setText(strThursday);
        mTv_six.setText(strFriday);
        mTv_seven.setText(strSaturday);

        // Today is matched by day of month only. The seven dates span fewer days than any month,
        // so their numbers are distinct and at most one cell is highlighted. For example, today 15
        // with Monday 14 highlights the third cell, Tuesday.
        if (today == sunday) {
            mTv_first.setTextColor(Color.WHITE);
            mTv_first.setBackgroundColor(Color.parseColor("#FE802E"));
        }else if(today == monday) {
            mTv_second.setTextColor(Color.WHITE);
            mTv_second.setBackgroundColor(Color.parseColor("#FE802E"));
        }else if(today == tuesday) {
            mTv_third.setTextColor(Color.WHITE);
            mTv_third.setBackgroundColor(Color.parseColor("#FE802E"));
        }else if(today == wednesday) {
            mTv_fourth.setTextColor(Color.WHITE);
            mTv_fourth.setBackgroundColor(Color.parseColor("#FE802E"));
        }else if(today == thursday) {
            mTv_five.setTextColor(Color.WHITE);
            mTv_five.setBackgroundColor(Color.parseColor("#FE802E"));
        }else if(today == friday) {
            mTv_six.setTextColor(Color.WHITE);
            mTv_six.setBackgroundColor(Color.parseColor("#FE802E"));
        }else if(today == saturday) {
            mTv_seven.setTextColor(Color.WHITE);
            mTv_seven.setBackgroundColor(Color.parseColor("#FE802E"));
        }
    }

}
