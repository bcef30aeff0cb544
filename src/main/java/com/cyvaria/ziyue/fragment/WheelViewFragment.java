/*
 * Lets the user pick a day and time on four wheels in a dialog along the bottom edge, and passes
 * the result as text to a TimeSelectListener. onCreateView finds the wheels and resets each one to
 * its first item. Only the day wheel reports scrolls, through onWheelChanged, which stores its
 * index as dayOffset, the number of days after today. Confirming builds the string in
 * getSelectedTime from dayOffset and the current items of the other three wheels, and both buttons
 * then dismiss the dialog. setTimeListener must be called before the confirm button is pressed.
 */
package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.cyvaria.ziyue.view.wheelView.DayWheelAdapter;
import com.cyvaria.ziyue.view.wheelView.LeaveHalfWheelAdapter;
import com.cyvaria.ziyue.view.wheelView.LeaveMinWheelAdapter;
import com.cyvaria.ziyue.view.wheelView.LeaveSecondWheelAdapter;
import com.cyvaria.ziyue.view.wheelView.WheelScrollListener;
import com.cyvaria.ziyue.view.wheelView.WheelViewTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期滑轮
 */
public class WheelViewFragment extends DialogFragment implements View.OnClickListener, WheelScrollListener {
    private SimpleDateFormat dateFormat;

    /**
     * Index of the day wheel as last reported by onWheelChanged; 0 until that wheel moves.
     */
    private int dayOffset = 0;
    private DayWheelAdapter dayAdapter;
    private LeaveHalfWheelAdapter halfAdapter;
    private LeaveMinWheelAdapter minAdapter;
    private LeaveSecondWheelAdapter secondAdapter;


    @Bind(R.id.wvt_leave_day)
    WheelViewTime mDayWheelView;
    @Bind(R.id.wvt_leave_half)
    WheelViewTime mHalfWheelView;
    @Bind(R.id.wvt_leave_min)
    WheelViewTime mMinWheelView;
    @Bind(R.id.wvt_leave_second)
    WheelViewTime mSecondWheelView;

    private TimeSelectListener timeListener;

    public WheelViewFragment() {
        dateFormat = new SimpleDateFormat("M月dd日", Locale.getDefault());
    }

    /**
     * Only the confirm button reports a time; cancel falls through, and either button then
     * dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_make_sure:
                timeListener.onTimeSelected(getSelectedTime());
                break;
        }
        getDialog().dismiss();
    }


    /**
     * Returns the date as yyyy-MM-dd, a space, the hour taken from the min wheel, a colon and the
     * second wheel's text; with an afternoon half and hour text 3, the hour part is 15.
     */
    private String getSelectedTime() {
        StringBuffer time = new StringBuffer();
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over month and year ends, so an offset past the last day of a month
        // lands in the next month.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        time.append(TimeFormatter.formatDateWithPattern(calendar.getTime(), "yyyy-MM-dd")).append(" ");
        String halfStr = halfAdapter.getItemText(mHalfWheelView.getCurrentItem()).toString();
        String minStr = minAdapter.getItemText(mMinWheelView.getCurrentItem()).toString();
        // Afternoon adds 12 to the hour text, so "3" becomes 15. Any other half-day value is padded
        // to two digits instead, so "3" becomes "03". The hour text must parse as an integer.
        if ("下午".equals(halfStr)) {
            time.append((Integer.parseInt(minStr) + 12));
        } else {
            time.append(String.format(java.util.Locale.US, "%02d", Integer.parseInt(minStr)));
        }
        // The text after the colon is used exactly as the wheel shows it, with no padding or
        // parsing.
        time.append(":").append(secondAdapter.getItemText(mSecondWheelView.getCurrentItem()).toString());
        return time.toString();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the dialog receives its content, which only happens after onCreateView
        // returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_wheelview, null);
        mDayWheelView = (WheelViewTime) view.findViewById(R.id.wvt_leave_day);
        mHalfWheelView = (WheelViewTime) view.findViewById(R.id.wvt_leave_half);
        mMinWheelView = (WheelViewTime) view.findViewById(R.id.wvt_leave_min);
        mSecondWheelView = (WheelViewTime) view.findViewById(R.id.wvt_leave_second);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_make_sure).setOnClickListener(this);
        // The init calls need the wheels found above, and an attached activity for their adapters.
        initDayWheel();
        initHalfWheel();
        initMinWheel();
        initSecondWheel();
        getDialog().getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        getDialog().setCanceledOnTouchOutside(true); // 外部点击取消
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度为屏宽
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Bottom gravity with full width turns the dialog into a sheet along the lower edge of the
        // screen.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent); //去掉Dialog默认的padding
    }

    private void initDayWheel() {
        // The day wheel is built with 1000 as its second argument. Item 0 matches dayOffset 0, so
        // the wheel starts at today, and so does the offset when the dialog shows again.
        dayOffset = 0;
        dayAdapter = new DayWheelAdapter(getActivity(), 1000);
        dayAdapter.setTextSize(18);
        mDayWheelView.setViewAdapter(dayAdapter);
        mDayWheelView.setCurrentItem(0);
        mDayWheelView.setCyclic(false);
        // Only this wheel gets the scroll listener, so every onWheelChanged value is a day index.
        mDayWheelView.addScrollListener(this);
    }

    private void initHalfWheel() {
        halfAdapter = new LeaveHalfWheelAdapter(getActivity());
        halfAdapter.setTextSize(18);
        mHalfWheelView.setViewAdapter(halfAdapter);
        mHalfWheelView.setCurrentItem(0);
        mHalfWheelView.setCyclic(false);
    }

    private void initMinWheel() {
        minAdapter = new LeaveMinWheelAdapter(getActivity());
        minAdapter.setTextSize(18);
        mMinWheelView.setViewAdapter(minAdapter);
        mMinWheelView.setCurrentItem(0);
        mMinWheelView.setCyclic(false);
    }

    private void initSecondWheel() {
        secondAdapter = new LeaveSecondWheelAdapter(getActivity());
        secondAdapter.setTextSize(18);
        mSecondWheelView.setViewAdapter(secondAdapter);
        mSecondWheelView.setCurrentItem(0);
        mSecondWheelView.setCyclic(false);
    }


    /**
     * newValue is the day wheel's new item index, used directly in getSelectedTime as the number
     * of days added to today.
     */
    @Override
    public void onWheelChanged(WheelViewTime wheel, int oldValue, int newValue) {
        this.dayOffset = newValue;
    }


    /**
     * Must be set before confirm is pressed, because onClick calls it without a check.
     */
    public void setTimeListener(TimeSelectListener timeListener) {
        this.timeListener = timeListener;
    }

    public interface TimeSelectListener {
        void onTimeSelected(String time);
    }
}
