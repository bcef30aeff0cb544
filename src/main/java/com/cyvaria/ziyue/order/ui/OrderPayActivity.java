/*
 * Confirms payment for an Order passed in the intent. The screen shows the order description and
 * its price converted from cents to yuan, lets the user pick WeChat or Alipay, and on the pay
 * button asks RechargeApi to start that payment for the order id. The two check boxes are driven
 * by clicks on their rows, with WeChat checked at start. A static instance field refers to the
 * screen from initViews until onDestroy, and a static PayResultHandler is created once for the
 * class.
 */
package com.cyvaria.ziyue.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.recharge.api.RechargeApi;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class OrderPayActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.cb_wechat)
    CheckBox mCbWechat;
    @Bind(R.id.cb_alipay)
    CheckBox mCbAlipay;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    @Bind(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @Bind(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    /**
     * This field is read from the intent in initBeforeView, and initViews dereferences it, so the
     * intent must carry an order.
     */
    private Order order;

    String prepayId;

    /**
     * Written by PayTaskSubscriber and read on the payment thread.
     */
    String payInfo;

    IWXAPI wxApi;

    /**
     * 当前实例，onDestroy 时清空
     */
    public static OrderPayActivity instance;

    /**
     * Because it is static, it is created once when the class loads and is shared by every
     * instance.
     */
    static Handler handler = new PayResultHandler();

    public static int payRequestCode = 1000;

    public static Intent createIntent(Context context, Order order) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("order", order);
        return intent;
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent() != null) {
            // This casts the "order" extra that createIntent stores, and a missing extra leaves
            // order null.
            order = (Order) getIntent().getSerializableExtra("order");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_pay;
    }

    @Override
    protected void initViews() {
        // Set here and cleared in onDestroy, so outside code can reach the current screen through
        // this class until it is destroyed.
        instance = this;
        initTitleBar("确认支付");
        mTvName.setText(order.orderDescription);
        mTvPrice.setText("￥ " + MoneyUtils.centsToYuan(order.realMoney));

        mTvTotalPrice.setText("￥ " + MoneyUtils.centsToYuan(order.realMoney));

        mLlWechat.setOnClickListener(this);
        mLlAlipay.setOnClickListener(this);

        mCbWechat.setChecked(true);
        mCbAlipay.setChecked(false);

        mTvPay.setOnClickListener(this);

        showToast("请在15分钟内完成支付");
    }

    @Override
    public void onClick(View view) {
        // A row click checks its own box and clears the other. The pay button then picks the
        // method from the boxes, trying WeChat first.
        switch (view.getId()) {
            case R.id.ll_wechat:
                mCbWechat.setChecked(true);
                mCbAlipay.setChecked(false);
                break;
            case R.id.ll_alipay:
                mCbWechat.setChecked(false);
                mCbAlipay.setChecked(true);
                break;
            case R.id.tv_pay:
                // If neither box is checked, the click starts no payment.
                if (mCbWechat.isChecked()) {
                    payWithWechat();
                } else if (mCbAlipay.isChecked()) {
                    payWithAlipay();
                }
                break;
            default:
                break;
        }
    }

    private void payWithWechat() {
        // The WeChat API object is created and registered before the server request and kept on
        // the activity, which the callback receives.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        RechargeApi.getInstance().payOrderWeixin(new WechatPayCallback(this, this, false), order.orderId);
    }

    private void payWithAlipay() {
        // The subscriber gets this activity, and the field comment on payInfo says it writes that
        // field.
        RechargeApi.getInstance().payOrderAli(new PayTaskSubscriber(this, this, false), order.orderId);
    }

    /**
     * Lets code that holds this activity read the order it is paying for.
     */
    public Order getOrder() {
        return order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is cleared so the destroyed screen can no longer be reached through
        // it.
        instance = null;
    }
}
