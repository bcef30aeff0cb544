/*
 * Lists one points exchange record: createView inflates the row layout, and bindData shows the
 * gift name, the score spent and the exchange date.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.ExchangeRecord;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

/**
 * 兑换积分商品列表的viewholder
 */
public class IntegralExchangeHolder extends BaseHolder<ExchangeRecord> {
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_integral_exchange, null);
        return view;
    }

    @Override
    protected void bindData(List<ExchangeRecord> items, int position, BaseHolderAdapter<ExchangeRecord> adapter) {
        mTvName.setText(item.giftName);
        mTvPrice.setText(item.expendScore);
        // The date is formatted with the pattern yyyy-MM-dd HH:mm, meaning year-month-day followed
        // by 24-hour time to the minute.
        mTvTime.setText(TimeFormatter.formatTimestampWithPattern(item.exchangeDate, "yyyy-MM-dd HH:mm"));
    }
}
