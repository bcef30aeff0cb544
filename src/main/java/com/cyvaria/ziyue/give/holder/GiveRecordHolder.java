/*
 * Renders one row of the giving history. It inflates item_give_record with the application
 * context, then fills in the amount given, the child's name and the give date from the current
 * item.
 */
package com.cyvaria.ziyue.give.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.GiveRecord;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

public class GiveRecordHolder extends BaseHolder<GiveRecord> {
    @Bind(R.id.tv_ziyue_bean)
    TextView mTvZiyueBean;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_give_record, null);
    }

    @Override
    protected void bindData(List<GiveRecord> list, int position, BaseHolderAdapter<GiveRecord> adapter) {
        // Reads only the inherited item field; the list, position and adapter arguments go unused.
        mTvZiyueBean.setText(item.giveIntegral + "子曰币");
        mTvName.setText(item.childName);
        // The date is shown to the minute, so seconds are dropped.
        mTvTime.setText(TimeFormatter.formatDateWithPattern(item.giveDate, "yyyy-MM-dd HH:mm"));
    }
}
