/*
 * Runs the enrollment screen for an activity: it shows name, price, a purchase count, the buyer's
 * coin balance and an optional coin deduction, and it submits the order. Data flow starts when the
 * presenter delivers the Integral balance to onDataLoaded. populateViews then fills the views and
 * attaches the listeners. Each count change or checkbox toggle calls updatePrices, which
 * recomputes the subtotal, the deduction and the total from the count text. Commit passes the
 * activity id, count, deduction in cents and remark to IntegralPresenter.submitOrder, and
 * showOrder routes to the payment screen or the success screen. setActiveModel must be called
 * before data arrives.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.presenter.IntegralContract;
import com.cyvaria.ziyue.activity.presenter.IntegralPresenter;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderPaymentStatus;
import com.cyvaria.ziyue.order.ui.OrderPayActivity;
import com.cyvaria.ziyue.order.ui.OrderPaySuccessActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;

import java.math.BigDecimal;

/**
 * The generic arguments tie this page to IntegralPresenter for loading and to Integral as its
 * loaded data.
 */
public class ActivityEnrollFragment extends LoadPagerFragment<IntegralPresenter, Integral> implements View.OnClickListener, IntegralContract.IntegralContractView {
    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_price)
    TextView mTvPrice;

    @Bind(R.id.tv_restriction)             //报名限制
    TextView mTvRestriction;

    @Bind(R.id.ib_reduce) //减
    ImageButton mIbReduce;

    @Bind(R.id.tv_count)
    TextView mTvCount;

    @Bind(R.id.ib_add) //加
    ImageButton mIbAdd;

    @Bind(R.id.tv_subtotal)         //商品小计
    TextView mTvSubtotal;

    @Bind(R.id.tv_ziyue_bean)       //子曰币余额
    TextView mTvZiyueBean;

    @Bind(R.id.cb_deduction)       //抵扣勾选项
    CheckBox mCbDeduction;

    @Bind(R.id.et_remark)          //备注信息
    EditText mEtRemark;

    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;

    @Bind(R.id.tv_commit)
    TextView mTvCommit;

    @Bind(R.id.ll_deduction)              //负责控制抵扣部分的隐藏部分
    LinearLayout mLlDeduction;

    @Bind(R.id.tv_deduction_price)          //实际抵扣额度
    TextView mTvDeductionPrice;

    @Bind(R.id.tv_limit_reduction)          //限制抵扣额度
    TextView mTvLimitReduction;

    /**
     * Holds the balance delivered to populateViews. updatePrices reads integral.value from it, so
     * prices cannot be computed before data has loaded.
     */
    private Integral integral;
    private ActiveModel activeModel;
    /**
     * Holds the deduction in yuan as computed by the latest updatePrices call. Commit converts it
     * back to cents.
     */
    private BigDecimal deductionAmount;

    @Override
    protected void onDataLoaded(Integral obj) {
        populateViews((Integral) obj);
    }

    @Override
    protected IntegralPresenter createPresenter() {
        return newPresenter();
    }

    protected IntegralPresenter newPresenter() {
        // The presenter is created for the person id that is current when the page is built.
        return new IntegralPresenter(AppUtils.getPersonId());
    }

    /**
     * populateViews and every price calculation dereference activeModel, so this setter must run
     * before data loads.
     */
    public void setActiveModel(ActiveModel activeModel) {
        this.activeModel = activeModel;
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_activity_enroll;
    }

    /**
     * The count always restarts at 1. Listeners are attached only here, after integral is set, so
     * no click can reach updatePrices while integral is still null.
     */
    protected void populateViews(Integral integral) {
        this.integral = integral;
        mTvName.setText(activeModel.name);
        mTvPrice.setText("￥ " + MoneyUtils.centsToYuan(activeModel.price));
        mTvCount.setText("1");
        if (activeModel.restriction>0){
            mTvRestriction.setText("每人限购"+activeModel.restriction+"件");
        }
        if (activeModel.useScore == 1) {
            mLlDeduction.setVisibility(View.VISIBLE);
            mTvZiyueBean.setText("子曰币余额  " + this.integral.value);
            // A scoreNum of 0 means there is no cap, so the "maximum deduction" hint is left
            // blank.
            if (activeModel.scoreNum != 0) {
                mTvLimitReduction.setText("(最高可抵扣" + activeModel.scoreNum + "子曰币)");
            }
        } else {
            mLlDeduction.setVisibility(View.GONE);
        }
        updatePrices();
        updateButtonStates();
        mTvCommit.setOnClickListener(this);
        mIbReduce.setOnClickListener(this);
        mIbAdd.setOnClickListener(this);
        mCbDeduction.setOnCheckedChangeListener(ActivityEnrollCheckListener.create(this));
    }

    /**
     * The checked state is read inside updatePrices, so only the recomputation is needed here.
     */
    final void onDeductionChanged(CompoundButton buttonView, boolean isChecked) {
        updatePrices();
    }

    /**
     * Price, balance and scoreNum are all treated as cents. Across its branches the deduction
     * comes out as the smallest of the subtotal, the balance and scoreNum, with scoreNum ignored
     * when it is 0. For example, with price 5000 and count 2 the subtotal is 10000. A balance of
     * 3000 with scoreNum 0 gives a deduction of 3000 cents. A balance of 3000 with scoreNum 2000
     * gives 2000.
     */
    private void updatePrices() {
        int buyNum = Integer.parseInt(mTvCount.getText().toString().trim());
        mTvSubtotal.setText("￥ " + MoneyUtils.centsToYuan(activeModel.price * buyNum));
        // Resets the deduction to zero, so activities that don't allow coins show a zero
        // deduction.
        deductionAmount = MoneyUtils.centsToYuan(0L);
        if (activeModel.useScore == 1) {
            if (activeModel.scoreNum == 0) {
                if (integral.value >= activeModel.price * buyNum) {
                    deductionAmount = MoneyUtils.centsToYuan(activeModel.price * buyNum);
                } else {
                    deductionAmount = MoneyUtils.centsToYuan(integral.value);
                }
            } else if (activeModel.scoreNum >= integral.value) {
                if (integral.value >= activeModel.price * buyNum) {
                    deductionAmount = MoneyUtils.centsToYuan(activeModel.price * buyNum);
                } else {
                    deductionAmount = MoneyUtils.centsToYuan(integral.value);
                }
            } else if (activeModel.scoreNum <= activeModel.price * buyNum) {
                deductionAmount = MoneyUtils.centsToYuan(activeModel.scoreNum);
            } else {
                deductionAmount = MoneyUtils.centsToYuan(activeModel.price * buyNum);
            }
        }

        // The deduction line is shown whether or not the box is ticked, but only a ticked box
        // subtracts it from the total.
        mTvDeductionPrice.setText("-￥ " + deductionAmount);
        if (mCbDeduction.isChecked()) {
            mTvTotalPrice.setText("￥ " + MoneyUtils.centsToYuan(activeModel.price * buyNum).subtract(deductionAmount));
        } else {
            mTvTotalPrice.setText("￥ " + MoneyUtils.centsToYuan(activeModel.price * buyNum));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_reduce:
                // The count never drops below 1. When it is already 1 the text is left unchanged.
                int buyNum = Integer.parseInt(mTvCount.getText().toString().trim());
                if (buyNum > 1) {
                    buyNum = buyNum - 1;
                    mTvCount.setText("" + buyNum);
                }
                updateButtonStates();
                updatePrices();
                break;
            case R.id.ib_add:
                int num = Integer.parseInt(mTvCount.getText().toString().trim());
                // A restriction of 0 means there is no per-person limit. Otherwise the count rises
                // only while it is below both the stock quantity and the restriction. For example,
                // with quantity 5, restriction 3 and a count of 3, the count stays at 3.
                if (activeModel.restriction != 0) {
                    if (activeModel.quantity > num && activeModel.restriction > num) {
                        num = num + 1;
                        mTvCount.setText("" + num);
                    }
                } else {
                    if (activeModel.quantity > num) {
                        num = num + 1;
                        mTvCount.setText("" + num);
                    }
                }
                updateButtonStates();
                updatePrices();
                break;
            case R.id.tv_commit:
                // Multiplying the yuan amount by 100 and taking longValue turns it back into whole
                // cents, so 30.00 becomes 3000. When the box is unticked, no deduction is sent at
                // all.
                long deductionCents = mCbDeduction.isChecked() ? deductionAmount.multiply(BigDecimal.valueOf(100)).longValue() : 0L;

                ((IntegralPresenter) presenter).submitOrder(activeModel.activityId, Integer.parseInt(mTvCount.getText().toString().trim())
                        , deductionCents, mEtRemark.getText().toString().trim());
                break;
        }
    }

    /**
     * Applies the same bounds as onClick, so each button is disabled exactly when pressing it
     * would leave the count unchanged.
     */
    private void updateButtonStates() {
        int buyNum = Integer.parseInt(mTvCount.getText().toString().trim());
        if (buyNum > 1) {
            mIbReduce.setEnabled(true);
        } else {
            mIbReduce.setEnabled(false);
        }

        if (activeModel.restriction != 0) {
            if (activeModel.quantity > buyNum) {
                if (activeModel.restriction > buyNum) {
                    mIbAdd.setEnabled(true);
                } else {
                    mIbAdd.setEnabled(false);
                }
            } else {
                mIbAdd.setEnabled(false);
            }
        } else {
            if (activeModel.quantity > buyNum) {
                mIbAdd.setEnabled(true);
            }else{
                mIbAdd.setEnabled(false);
            }
        }
    }

    @Override
    public void showOrder(Order order) {
        // For an unpaid order the payment screen opens and the host activity stays. For any other
        // status the success screen opens and the host activity is finished.
        if (OrderPaymentStatus.NOT_PAYMENT == order.paymentStatus) {//未支付，跳转到支付界面
            startActivity(OrderPayActivity.createIntent(activity, order));
        } else {
            startActivity(OrderPaySuccessActivity.createIntent(activity, order));
            activity.finish();
        }
    }

}
