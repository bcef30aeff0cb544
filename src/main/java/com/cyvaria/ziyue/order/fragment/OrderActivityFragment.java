/*
 * Shows one activity order's details and lets the user act on it. The presenter is built from the
 * person id and the orderId argument, and loaded data arrives through onDataLoaded. showOrder
 * draws from the loaded data field. It picks the status image and action buttons from status,
 * verifyStatus and paymentStatus, wires the click handlers and registers a receiver for pay,
 * comment and validate broadcasts. Clicks open detail, comment, pay, chat or dialer screens, or
 * confirm and send a cancel or delete request whose subscriber reports back. Broadcasts and a
 * successful cancel either reload through the presenter or change the loaded order in place and
 * redraw.
 */
package com.cyvaria.ziyue.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.libs.zxing.QrCodeEncoder;
import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderPaymentStatus;
import com.cyvaria.ziyue.model.OrderStatus;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.model.OrderVerifyStatus;
import com.cyvaria.ziyue.order.api.OrderApi;
import com.cyvaria.ziyue.order.presenter.OrderDetailContract;
import com.cyvaria.ziyue.order.presenter.OrderDetailPresenterImpl;
import com.cyvaria.ziyue.order.ui.OrderPayActivity;
import com.cyvaria.ziyue.order.ui.PublishActivityCommentActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.io.Serializable;

/**
 * 活动订单详情
 */
public class OrderActivityFragment extends LoadPagerFragment<OrderDetailPresenterImpl, Order> implements View.OnClickListener, OrderDetailContract.OrderDetailView {
    //data
    private String orderId;
    /**
     * Created and registered on the first showOrder call only; the null check there keeps redraws
     * from registering it twice, and onDestroyView unregisters it.
     */
    private OrderStatusReceiver statusReceiver;

    //views
    @Bind(R.id.iv_status)
    ImageView mIvStatus;
    @Bind(R.id.tv_real_money)
    TextView mTvRealMoney;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.tv_create_time)
    TextView mTvCreateTime;
    @Bind(R.id.tv_organization_name)
    TextView mTvOrganizationName;
    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_activity_time)
    TextView mTvActivityTime;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.tv_item_price)
    TextView mTvItemPrice;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_ziyue_bean)
    TextView mTvZiyueBean;
    @Bind(R.id.ll_server)
    LinearLayout mLlServer;
    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;
    @Bind(R.id.bt_cancel)
    Button mBtCancel;
    @Bind(R.id.bt_delete)
    Button mBtDelete;
    @Bind(R.id.bt_comment)
    Button mBtComment;
    @Bind(R.id.bt_pay)
    Button mBtPay;
    @Bind(R.id.ll_function)
    LinearLayout mLlFunction;
    @Bind(R.id.rl_detail)
    RelativeLayout mRlDetail;
    @Bind(R.id.tv_tag)
    TextView mTvTag;
    @Bind(R.id.tv_ziyue_bean_prompt)
    TextView mTvZiyueBeanPrompt;
    @Bind(R.id.tv_pay_time)
    TextView mTvPayTime;
    @Bind(R.id.iv_qr)
    ImageView mIvQr;

    /**
     * Reads orderId for buildPresenter. Without arguments it stays null, and the presenter
     * receives null.
     */
    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
        }
    }

    /**
     * This is the entry point for loaded data, but the drawing itself reads the base class's data
     * field.
     */
    @Override
    protected void onDataLoaded(Order object) {
        showOrder((Order) object);
    }

    /**
     * Delegates to buildPresenter, which uses orderId, so initBeforeView must already have read
     * the arguments.
     */
    @Override
    protected OrderDetailPresenterImpl createPresenter() {
        return buildPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_order_activity;
    }

    /**
     * Redraws the whole page from the loaded order. It runs after a load, after a cancel and after
     * a comment broadcast, so each optional view's visibility is set in both directions.
     */
    protected void showOrder(Order order) {
        // the loaded order held by the base fragment is shown, not the argument
        Order data = (Order) this.data;
        //显示订单状态
        if (data.status != null) {
            // Cancellation takes precedence over verifyStatus. With a null status, or a null
            // verifyStatus, the image keeps whatever it showed before.
            if (data.status == OrderStatus.CANCEL) {
                mIvStatus.setImageResource(R.mipmap.status_cancel);
            } else if (data.verifyStatus != null) {
                switch (data.verifyStatus) {
                    case NOT_USE:
                        mIvStatus.setImageResource(R.mipmap.status_not_use);
                        break;
                    case NOT_PAYMENT:
                        mIvStatus.setImageResource(R.mipmap.status_not_payment);
                        break;
                    case NOT_COMMENT:
                        mIvStatus.setImageResource(R.mipmap.status_not_comment);
                        break;
                    case FINISH:
                        mIvStatus.setImageResource(R.mipmap.status_finish);
                        break;
                }
            }
        }
        // Money values pass through MoneyUtils.centsToYuan, with the currency prefix added here.
        mTvRealMoney.setText("￥ " + MoneyUtils.centsToYuan(data.realMoney));
        mTvCode.setText("订单编号：" + data.orderId);
        // Creation and payment times use a date-and-minute pattern, while the activity range below
        // uses dates only.
        mTvCreateTime.setText("下单时间：" + TimeFormatter.formatTimestampWithPattern(data.createTime, "yyyy年MM月dd日 HH:mm"));
        // A payment time of zero or less hides the row. It is made visible again otherwise,
        // because the same view survives redraws.
        if (data.paymentTime <= 0) {
            mTvPayTime.setVisibility(View.GONE);
        } else {
            mTvPayTime.setVisibility(View.VISIBLE);
            mTvPayTime.setText("付款时间：" + TimeFormatter.formatTimestampWithPattern(data.paymentTime, "yyyy年MM月dd日 HH:mm"));
        }
        mTvOrganizationName.setText(data.organizationName);
        ImageLoader.loadImage(activity, data.picture, mIvPicture);
        mTvName.setText(data.orderDescription);
        mTvTag.setText(data.activityType);
        mTvLocation.setText(data.address);
        mTvActivityTime.setText(TimeFormatter.formatTimestampWithPattern(data.startTime, "yyyy.MM.dd") + " 至 " +
                TimeFormatter.formatTimestampWithPattern(data.endTime, "yyyy.MM.dd"));
        mTvItemPrice.setText("￥ " + MoneyUtils.centsToYuan(data.itemPrice));
        // The line total is computed locally: for example, itemPrice 2500 with itemQuantity 3
        // gives 7500 before conversion.
        mTvTotalPrice.setText("￥ " + MoneyUtils.centsToYuan(data.itemPrice * data.itemQuantity));
        // The bean deduction appears only for a positive exchangeScore, shown as a negative
        // amount, and its label is toggled together with it.
        if (data.exchangeScore > 0) {
            mTvZiyueBeanPrompt.setVisibility(View.VISIBLE);
            mTvZiyueBean.setVisibility(View.VISIBLE);
            mTvZiyueBean.setText("-￥ " + MoneyUtils.centsToYuan(data.exchangeScore));
        } else {
            mTvZiyueBeanPrompt.setVisibility(View.GONE);
            mTvZiyueBean.setVisibility(View.GONE);
        }
        mTvCount.setText("x" + data.itemQuantity);

        // Buttons are chosen after the fields are drawn. Listeners are reattached on each redraw,
        // and each call replaces the previous listener.
        updateFunctionButtons();
        mBtComment.setOnClickListener(this);
        mBtPay.setOnClickListener(this);
        mBtCancel.setOnClickListener(this);
        mBtDelete.setOnClickListener(this);
        mLlServer.setOnClickListener(this);
        mLlPhone.setOnClickListener(this);
        mRlDetail.setOnClickListener(this);
        //注册广播
        if (statusReceiver == null) {
            // The receiver is registered on the host activity, so onDestroyView unregisters it
            // there. The cancel and delete actions that the subscribers send are not in this
            // filter.
            statusReceiver = new OrderStatusReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.cyvaria.ziyue.order.activity.pay.success");
            intentFilter.addAction("com.cyvaria.ziyue.order.activity.comment.success");
            intentFilter.addAction("com.cyvaria.ziyue.order.activity.validate");
            activity.registerReceiver(statusReceiver, intentFilter);
        }
        //如果订单已经付款 则显示二维码
        if (data.paymentStatus == OrderPaymentStatus.PAYMENT) {
            // Only PAYMENT shows the QR; any other payment status, including null, hides it.
            mIvQr.setVisibility(View.VISIBLE);
            String url = "http://www.app.example/qr/order/" + data.orderId;
            // The QR encodes an address built from orderId and is rendered as a square of 202 dp
            // converted to pixels.
            mIvQr.setImageBitmap(QrCodeEncoder.createQrCode(url, AppUtils.dp2px(202), AppUtils.dp2px(202)));
        } else
            mIvQr.setVisibility(View.GONE);


    }

    /**
     * Binds the presenter to the person id from AppUtils and this page's orderId.
     */
    protected OrderDetailPresenterImpl buildPresenter() {
        return new OrderDetailPresenterImpl(AppUtils.getPersonId(), orderId);
    }

    /**
     * 更新功能按钮
     */
    private void updateFunctionButtons() {
        // Everything is hidden first, so buttons from a previous state do not linger after a
        // redraw.
        mBtCancel.setVisibility(View.GONE);
        mBtPay.setVisibility(View.GONE);
        mBtDelete.setVisibility(View.GONE);
        mBtComment.setVisibility(View.GONE);
        mLlFunction.setVisibility(View.GONE);

        // A non-cancelled order, including one with a null status, picks its buttons by
        // verifyStatus. NOT_USE has no case, so it leaves the panel hidden, and so does a null
        // verifyStatus.
        if (((Order) data).status != OrderStatus.CANCEL) {
            if (((Order) data).verifyStatus != null) switch (((Order) data).verifyStatus) {
                case NOT_PAYMENT://未付款
                    mLlFunction.setVisibility(View.VISIBLE);
                    mBtPay.setVisibility(View.VISIBLE);
                    mBtCancel.setVisibility(View.VISIBLE);
                    break;
                // NOT_COMMENT offers commenting and deletion, while FINISH offers deletion only.
                case NOT_COMMENT:
                    mLlFunction.setVisibility(View.VISIBLE);
                    mBtComment.setVisibility(View.VISIBLE);
                    mBtDelete.setVisibility(View.VISIBLE);
                    break;
                case FINISH:
                    mLlFunction.setVisibility(View.VISIBLE);
                    mBtDelete.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // A cancelled order always shows the panel. Delete is withheld while paymentStatus is
            // REFUNDING, which leaves the panel visible with no buttons.
            mLlFunction.setVisibility(View.VISIBLE);
            if (((Order) data).paymentStatus != OrderPaymentStatus.REFUNDING) {
                mBtDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; all seven views that showOrder wires share this listener.
        switch (v.getId()) {
            case R.id.rl_detail:
                startActivity(ActivityDetailActivity.createIntent(activity, ((Order) data).productId));
                break;
            case R.id.bt_comment:
                Intent commentIntent = new Intent(activity, PublishActivityCommentActivity.class);
                // The whole Order is passed as the extra, so Order must be Serializable or this
                // cast throws.
                commentIntent.putExtra("orderItem", (Serializable) data);
                // Because the activity starts this, request code 101 returns to the activity's
                // onActivityResult, not this fragment's. This page updates itself when a
                // comment-success broadcast arrives.
                activity.startActivityForResult(commentIntent, 101);
                break;
            case R.id.bt_pay:
                startActivity(OrderPayActivity.createIntent(activity, (Order) data));
                break;
            case R.id.bt_cancel:
                showCancelConfirmDialog();
                break;
            case R.id.ll_server:
                // The chat opens only when a consultant user name exists; otherwise the tap does
                // nothing.
                if (!TextUtils.isEmpty(((Order) data).consultUserName)) {
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("chat_type", ConversationType.SINGLE_CHAT);
                    intent.putExtra("conversation_id", ((Order) data).consultUserName);
                    activity.startActivity(intent);
                }
                break;
            case R.id.ll_phone:
                // ACTION_DIAL fills the dialer with consultPhone without placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((Order) data).consultPhone));
                startActivity(intent);
                break;
            case R.id.bt_delete:
                showDeleteConfirmDialog();
                break;
        }
    }

    /**
     * 显示取消对话框
     */
    private void showCancelConfirmDialog() {
        // A dialog already attached under the shared tag is reused, so cancel and delete share one
        // instance whose texts and listener are replaced on each call.
        TitledConfirmDialogFragment existing = (TitledConfirmDialogFragment) getFragmentManager()
                .findFragmentByTag("ConfirmDialogFragment");
        TitledConfirmDialogFragment dialog = existing;
        if (existing == null) {
            dialog = new TitledConfirmDialogFragment();
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        dialog.setTexts(null,
                "确定要取消订单吗？",
                activity.getString(R.string.cancel),
                activity.getString(R.string.make_sure));
        dialog.setConfirmListener(() -> onCancelConfirmed());

        // Only a newly created dialog is added under the tag; an existing one is just updated.
        if (existing == null) {
            ft.add(dialog, "ConfirmDialogFragment");
            ft.commit();
        }
        ft.show(dialog);
    }

    final void onCancelConfirmed() {
        cancelOrder();
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Sends the cancel request through ActiveService with productId, orderId and the ACTIVITY
        // type. CancelOrderSubscriber then calls back onOrderCancelled on success.
        ActiveService.getInstance().fetchOrderByType(new CancelOrderSubscriber(this, activity, false),
                ((Order) data).productId, ((Order) data).orderId, OrderType.ACTIVITY);
    }

    /**
     * 显示删除对话框
     */
    private void showDeleteConfirmDialog() {
        // Uses the same lookup as the cancel dialog; only the message and the confirm action
        // differ.
        TitledConfirmDialogFragment existing = (TitledConfirmDialogFragment) getFragmentManager()
                .findFragmentByTag("ConfirmDialogFragment");
        TitledConfirmDialogFragment dialog = existing;
        if (existing == null) {
            dialog = new TitledConfirmDialogFragment();
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        dialog.setTexts(null,
                "确定要删除订单吗？",
                activity.getString(R.string.cancel),
                activity.getString(R.string.make_sure));
        dialog.setConfirmListener(() -> onDeleteConfirmed());

        if (existing == null) {
            ft.add(dialog, "ConfirmDialogFragment");
            ft.commit();
        }
        ft.show(dialog);
    }

    final void onDeleteConfirmed() {
        deleteOrder();
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // On success, DeleteOrderSubscriber closes the host activity instead of redrawing this
        // page.
        OrderApi.getInstance().delete(new DeleteOrderSubscriber(this, activity, false), AppUtils.getPersonId(), ((Order) data).orderId);
    }

    /**
     * Marks the loaded order cancelled locally and redraws without reloading, so the status image
     * and buttons switch to the cancelled layout at once. Does nothing before a load.
     */
    public void onOrderCancelled() {
        if (data != null) {
            ((Order) data).status = OrderStatus.CANCEL;
            showOrder((Order) data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when showOrder has registered the receiver and the activity is still
        // attached.
        if (statusReceiver != null && activity != null) {
            activity.unregisterReceiver(statusReceiver);
        }
    }

    /**
     * 广播
     */
    class OrderStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the first load, or with no intent, are ignored,
            // because every branch works on the loaded order or the presenter.
            if (data == null || intent == null)
                return;

            // Payment and validation both reload the order through the presenter instead of
            // editing it locally.
            if ("com.cyvaria.ziyue.order.activity.pay.success".equals(intent.getAction())) {
                //付款成功
                ((OrderDetailPresenterImpl) presenter).loadData();
            } else if ("com.cyvaria.ziyue.order.activity.comment.success".equals(intent.getAction())) {
                //评价成功
                ((Order) data).verifyStatus = OrderVerifyStatus.FINISH;
                // A comment is applied locally: setting verifyStatus to FINISH and redrawing
                // leaves only the delete button.
                showOrder((Order) data);
            } else if ("com.cyvaria.ziyue.order.activity.validate".equals(intent.getAction())) {
                //订单核销
                ((OrderDetailPresenterImpl) presenter).loadData();
            }
        }
    }

}
