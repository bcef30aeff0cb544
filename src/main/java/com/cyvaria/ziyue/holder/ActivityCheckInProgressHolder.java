/*
 * Shows a one-line check-in progress summary for a Ticket item, as the checked count over the
 * total enrolled.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.Ticket;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * Function:活动验票    当前进度holder
 */
public class ActivityCheckInProgressHolder extends BaseHolder<Ticket> {
    @Bind(R.id.tv_item_activity_checkin_progress)
    TextView mTv_progress;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_activity_checkin_progress, null);
    }

    @Override
    protected void bindData(List<Ticket> list, int position, BaseHolderAdapter<Ticket> adapter) {
        // Unlike the per-person row, the total comes straight from totalEnroll: checked 12 with
        // totalEnroll 30 shows 12/30.
        mTv_progress.setText("当前进度:    " + item.checked + "/" + item.totalEnroll);
    }
}
