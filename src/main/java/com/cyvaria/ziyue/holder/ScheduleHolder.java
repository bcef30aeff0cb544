/*
 * Shows one cell of a timetable. The cell displays a schedule title on a shaped background, or
 * stays empty and transparent when no ScheduleInfo is present. The holder takes its host Activity
 * in the constructor and binds its own view in createView.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.ScheduleInfo;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ScheduleHolder extends BaseHolder<ScheduleInfo> {
    @Bind(R.id.tv_item_schedule)
    TextView mTv_schedule;//课表信息

    public ScheduleHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_schedule, null);
        // Binding right after inflating makes mTv_schedule usable before bindData runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<ScheduleInfo> lists, int position, BaseHolderAdapter<ScheduleInfo> adapter) {
        // A null item marks a free slot. Both the text and the background are reset, so a reused
        // cell does not keep an earlier lesson's title or shape.
        if (item != null) {
            mTv_schedule.setText(item.scheduleTitle);
            mTv_schedule.setBackgroundResource(R.drawable.schedule_info_shape);
        } else {
            mTv_schedule.setText("");
            mTv_schedule.setBackgroundColor(Color.TRANSPARENT);
        }

    }
}
