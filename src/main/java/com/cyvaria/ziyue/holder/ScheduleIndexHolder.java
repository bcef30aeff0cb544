/*
 * Shows the period label of a timetable's index column from a ScheduleInfo. The view is inflated
 * and bound in createView. The whole row uses this holder as its click listener, and onClick does
 * nothing.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.ScheduleInfo;

import java.util.List;

/**
 * 功能描述： 课节索引
 */
public class ScheduleIndexHolder extends BaseHolder<ScheduleInfo> implements View.OnClickListener {
    @Bind(R.id.tv_item_schedule_index)
    TextView mTv_index;

    @Override
    protected View createView() {
        View view = View.inflate(com.cyvaria.ziyue.utils.AppUtils.getAppContext(), R.layout.item_schedule_index, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initListeners() {
        // Registering a listener makes the row clickable, so taps on it are consumed here instead
        // of reaching a parent.
        itemView.setOnClickListener(this);

    }

    @Override
    protected void bindData(List<ScheduleInfo> lists, int position, BaseHolderAdapter<ScheduleInfo> adapter) {
        // Unlike ScheduleHolder, this method does not null-check item, so every index row needs a
        // ScheduleInfo.
        mTv_index.setText(item.schedulePeriod);
    }

    @Override
    public void onClick(View view) {
        // 点击不做处理
    }
}
