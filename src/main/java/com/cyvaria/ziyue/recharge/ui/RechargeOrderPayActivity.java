/*
 * Shows a recharge order and lets the user pay it by WeChat or Alipay. The order arrives as a
 * serializable intent extra read in initBeforeView and is displayed in initViews. When the pay
 * button is pressed, the order's buyId is sent to RechargeApi through whichever checkbox is set.
 * The static instance and handler fields let the Alipay worker thread and PayResultHandler reach
 * this screen from outside.
 */
package com.cyvaria.ziyue.recharge.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.RechargeOrder;
import com.cyvaria.ziyue.recharge.api.RechargeApi;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class RechargeOrderPayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initViews and cleared in onDestroy; PayResultHandler finishes the activity through
     * this field after a successful payment.
     */
    public static RechargeOrderPayActivity instance;
    /**
     * Used as msg.what of the Alipay result message.
     */
    public static int payRequestCode = 1000;
    /**
     * Created with the no-argument Handler constructor when this class is initialized, so it
     * handles messages on the Looper of the thread that initialized the class.
     */
    static Handler handler = new PayResultHandler();

    @Bind(R.id.tv_child_name)
    TextView mTvChildName;
    @Bind(R.id.tv_order_name)
    TextView mTvOrderName;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.cb_wechat)
    CheckBox mCbWechat;
    @Bind(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @Bind(R.id.cb_alipay)
    CheckBox mCbAlipay;
    @Bind(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    @Bind(R.id.bt_pay)
    Button mBtPay;

    /**
     * 充值订单对象
     */
    private RechargeOrder order;

    /**
     * 封装跳转的意图
     */
    public static Intent createIntent(Context context, RechargeOrder order) {
        Intent intent = new Intent(context, RechargeOrderPayActivity.class);
        // The key "order" must match the one initBeforeView reads.
        intent.putExtra("order", order);
        return intent;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent() != null) {
            // initViews dereferences order, so the launching intent must carry this extra.
            order = (RechargeOrder) getIntent().getSerializableExtra("order");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_order_pay;
    }

    @Override
    protected void initViews() {
        instance = this;
        initTitleBar("支付订单");
        mTvChildName.setText(order.childName);
        mTvOrderName.setText(order.orderDescribe);
        mTvPrice.setText("￥ " + MoneyUtils.centsToYuan(order.buyIntegral));
        mLlWechat.setOnClickListener(this);
        mLlAlipay.setOnClickListener(this);
        // WeChat is the default choice each time the views are set up.
        mCbWechat.setChecked(true);
        mCbAlipay.setChecked(false);
        mBtPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The two rows act as a radio pair: selecting one unchecks the other.
            case R.id.ll_wechat:
                mCbWechat.setChecked(true);
                mCbAlipay.setChecked(false);
                break;

            case R.id.ll_alipay:
                mCbWechat.setChecked(false);
                mCbAlipay.setChecked(true);
                break;
            case R.id.bt_pay:
                // WeChat is used if both boxes are checked; if neither is checked, the press does
                // nothing.
                if (mCbWechat.isChecked()) {
                    initStatusBar();
                } else if (mCbAlipay.isChecked()) {
                    initWindow();
                }
                break;
        }
    }

    IWXAPI wxApi;

    /**
     * 微信支付
     */
    private void initStatusBar() {
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The WeChat order request is sent with its progress dialog turned off.
        RechargeApi.getInstance().payIntegralWeixin(new WechatOrderSubscriber(this, this, false), order.buyId);
    }

    /**
     * 阿里支付
     */
    private void initWindow() {
        RechargeApi.getInstance().payIntegralAli(new AlipayOrderSubscriber(this, this, false), order.buyId);
    }

    /**
     * Carries the order string from AlipayOrderSubscriber.startAlipayPay to its worker thread.
     */
    String payOrderString;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
