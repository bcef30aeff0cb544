/*
 * Order confirmation for buying one video with the user's balance. onDataLoaded receives an
 * Integral balance and shows the name, price, subtotal and balance, then wires the deduction
 * checkbox and the commit button and checks the box. updateTotal caps the deduction at the price
 * and shows the resulting total. Commit sends the video id and the deduction in cents to
 * OrderPresenter, and onOrderSubmitted opens either the pay screen or the success screen depending
 * on payment status. setVideo must run before data arrives, because every display step reads
 * video.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderPaymentStatus;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.order.ui.OrderPayActivity;
import com.cyvaria.ziyue.order.ui.OrderPaySuccessActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.video.presenter.OrderContract;
import com.cyvaria.ziyue.video.presenter.OrderPresenter;

import java.math.BigDecimal;

public class VideoOrderFragment extends LoadPagerFragment<OrderPresenter, Integral> implements View.OnClickListener, OrderContract.OrderItemView {

    private Video video;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_price)
    TextView mTvPrice;

    @Bind(R.id.tv_subtotal)
    TextView mTvSubtotal;

    @Bind(R.id.tv_ziyue_bean)
    TextView mTvZiyueBean;

    @Bind(R.id.cb_deduction)
    CheckBox mCbDeduction;

    @Bind(R.id.tv_deduction_price)
    TextView mTvDeductionPrice;

    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;

    @Bind(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Deduction in yuan as last computed by updateTotal; onClick converts it back to cents, so
     * updateTotal must have run before commit.
     */
    private BigDecimal deductionAmount;

    @Override
    protected void onDataLoaded(Integral obj) {
        showOrderInfo((Integral) obj);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return createOrderPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_video_order;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    protected void showOrderInfo(Integral ziyueBean) {
        mTvName.setText(video.title);
        mTvPrice.setText(video.needZiyueBean + "子曰币");
        // needZiyueBean is passed as cents, and the subtotal shows the converted amount.
        mTvSubtotal.setText("￥ " + MoneyUtils.centsToYuan(video.needZiyueBean));
        mTvZiyueBean.setText("子曰币余额  " + ziyueBean.value);

        // The listener is set before setChecked(true) below, which fires it only if the state
        // actually changes; together with the direct updateTotal call, the totals match the box
        // whether or not the layout starts it checked.
        mCbDeduction.setOnCheckedChangeListener(VideoOrderCheckedListener.create(this));
        updateTotal();

        mTvCommit.setOnClickListener(this);

        mCbDeduction.setChecked(true);
    }

    final void onDeductionChanged(CompoundButton v, boolean checked) {
        updateTotal();
    }

    private void updateTotal() {
        // Starts from zero, so an unchecked box shows no deduction.
        deductionAmount = MoneyUtils.centsToYuan(0L);
        if (mCbDeduction.isChecked()) {
            // Reads the balance from data, not from the argument to showOrderInfo, so data must
            // already hold the Integral. The deduction is the smaller of balance and price in
            // cents: balance 500 with price 1999 deducts 500, and balance 3000 deducts 1999.
            deductionAmount = MoneyUtils.centsToYuan(((Integral) data).value > video.needZiyueBean ? video.needZiyueBean : ((Integral) data).value);
        }
        mTvDeductionPrice.setText("-￥ " + deductionAmount);

        // Total is price minus deduction; with price 1999 and balance 500 it is 19.99 - 5.00 =
        // 14.99, and it is zero whenever the balance covers the price.
        mTvTotalPrice.setText("￥ " + MoneyUtils.centsToYuan(video.needZiyueBean).subtract(deductionAmount));
    }

    protected OrderPresenter createOrderPresenter() {
        return new OrderPresenter(AppUtils.getPersonId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit: {
                long deduction = 0L;

                if (mCbDeduction.isChecked()) {
                    // Converts the yuan amount back to cents; longValue drops any digits past two
                    // decimal places.
                    deduction = deductionAmount.multiply(BigDecimal.valueOf(100)).longValue();
                }

                ((OrderPresenter) presenter).exchange(video.videoId, deduction);
            }
            break;
        }
    }

    @Override
    public void onOrderSubmitted(Order order) {
        // An unpaid order goes to OrderPayActivity and this screen stays open; any other status
        // opens the success screen and finishes the host activity.
        if (OrderPaymentStatus.NOT_PAYMENT == order.paymentStatus) {
            startActivity(OrderPayActivity.createIntent(activity, order));
        } else {
            startActivity(OrderPaySuccessActivity.createIntent(activity, order));
            activity.finish();
        }
    }
}
