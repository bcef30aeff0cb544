/*
 * Renders one recharge record row: createView inflates the row layout, and bindData writes the
 * record's coin count, price, status and time into the four bound text views.
 */
package com.cyvaria.ziyue.recharge.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.OrderPaymentStatus;
import com.cyvaria.ziyue.model.RechargeRecord;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

/**
 * 类的描述：充值记录holder
 */
public class RechargeRecordHolder extends BaseHolder<RechargeRecord> {

    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_ziyue_bean)
    TextView mTvZiyueBean;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_recharge_record,null);
        return view;
    }

    @Override
    protected void bindData(List<RechargeRecord> dataList, int position, BaseHolderAdapter<RechargeRecord> adapter) {
        // item is not declared here; both the coin count and the displayed price come from its
        // buyIntegral, the price passed through MoneyUtils.centsToYuan behind a leading minus
        // sign.
        mTvZiyueBean.setText(item.buyIntegral+"子曰币");
        mTvPrice.setText("-￥"+ MoneyUtils.centsToYuan(item.buyIntegral));
        // Only PAYMENT counts as a successful trade and shows the paid time as yyyy-MM-dd HH:mm;
        // any other status shows as closed. Visibility is set in both branches so the result never
        // depends on the time view's earlier state.
        if(item.paymentStatus==OrderPaymentStatus.PAYMENT){
            mTvStatus.setText("交易成功");
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setText(TimeFormatter.formatTimestampWithPattern(item.paymentTime,"yyyy-MM-dd HH:mm"));
        }else {
            mTvStatus.setText("交易关闭");
            mTvTime.setVisibility(View.GONE);
        }
    }
}
