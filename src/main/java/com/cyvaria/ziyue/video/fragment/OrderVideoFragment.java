/*
 * Shows one video order and lets the user pay, cancel, delete, comment on it, or contact the
 * consultant. The order sits in the inherited data field. onDataLoaded copies it into the bound
 * views, and updateButtons picks the visible actions from status, verifyStatus and paymentStatus.
 * Clicks open other screens or a shared confirmation dialog that leads to ActiveService or
 * OrderApi requests. A successful cancel, and the pay and comment broadcasts caught by an inner
 * receiver, change fields of data in place and render it again; the receiver is registered from
 * the first render until onDestroyView.
 */
package com.cyvaria.ziyue.video.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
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
import com.cyvaria.ziyue.order.ui.VideoCommentActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.utils.PriceFormatter;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.cyvaria.ziyue.video.adapter.OrderVideoDirAdapter;
import com.cyvaria.ziyue.video.ui.VideoActivity;
import com.cyvaria.ziyue.view.RatioLayout;

/**
 * Shows one video order; onDataLoaded can run repeatedly for the same order, after a cancel and after
 * each pay or comment broadcast, so every step in it must tolerate re-running.
 */
public class OrderVideoFragment extends LoadPagerFragment<OrderDetailPresenterImpl, Order> implements View.OnClickListener, OrderDetailContract.OrderDetailView {

    /**
     * Read from the "orderId" argument in initBeforeView; stays null when the fragment has no
     * arguments, and is handed to the presenter.
     */
    private String orderId;// 订单Id号
    /**
     * Non-null exactly while registered with the activity: set on the first render, cleared in
     * onDestroyView.
     */
    private OrderResultReceiver resultReceiver;

    /**
     * Holds the four action buttons; updateButtons hides it first, then shows it in every
     * cancelled case, even when no button inside it is shown.
     */
    @Bind(R.id.ll_function)
    LinearLayout mLlFunction;
    @Bind(R.id.tv_status)
    TextView mTvStatus;// 订单状态
    @Bind(R.id.tv_real_money)
    TextView mTvRealMoney;// 合计
    @Bind(R.id.tv_ziyue_bean)
    TextView mTvZiyueBean;// 子曰币
    @Bind(R.id.tv_code)
    TextView mTvCode;// 编码
    @Bind(R.id.tv_create_time)
    TextView mTvCreateTime;// 创建时间
    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.rl_picture)
    RatioLayout mRlPicture;
    @Bind(R.id.tv_tag)
    TextView mTvTag;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_name)
    LinearLayout mLlName;
    @Bind(R.id.tv_total_class)
    TextView mTvTotalClass;// 总课时
    @Bind(R.id.tv_price)
    TextView mTvPrice;// 子曰币
    @Bind(R.id.rl_detail)
    RelativeLayout mRlDetail;
    @Bind(R.id.tv_video_class)
    TextView mTvVideoClass;// 视频课堂数目
    /**
     * Hidden when the order has no directory entries; otherwise it gets one adapter item per
     * entry.
     */
    @Bind(R.id.gv_class)
    GridView mGvClass;// 视频课堂列表
    @Bind(R.id.ll_server)
    LinearLayout mLlServer;// 子曰客服
    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;// 拨打电话
    @Bind(R.id.bt_cancel)
    Button mBtCancel;// 取消按钮
    @Bind(R.id.bt_delete)
    Button mBtDelete;// 删除按钮
    @Bind(R.id.bt_comment)
    Button mBtComment;// 评价按钮
    @Bind(R.id.bt_pay)
    Button mBtPay;// 支付按钮
    @Bind(R.id.tv_teacher_name)
    TextView mTvTeacherName;//老师的名字
    @Override
    protected void initBeforeView() {
        super.initBeforeView();

        // Without arguments orderId stays null and the presenter is built with a null id.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
        }
    }

    @Override
    protected OrderDetailPresenterImpl createPresenter() {
        // Delegates to newOrderPresenter so a subclass can change how the presenter is built
        // without overriding this hook.
        return newOrderPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_order_video;
    }

    // 显示订单
    @Override
    protected void onDataLoaded(Order data) {
        // Reads everything from the inherited data field, not from the parameter; every caller in
        // this class passes that same object.
        String statusText = PriceFormatter.getPaymentStatusText(this.data);
        mTvStatus.setText(statusText);

        // The paid icon needs an order that is both not cancelled and paid, so a cancelled order
        // shows the unpaid icon even when paymentStatus is PAYMENT, as after onCancelSuccess.
        if (this.data.status != OrderStatus.CANCEL && this.data.paymentStatus == OrderPaymentStatus.PAYMENT) {
            Drawable left = getResources().getDrawable(R.mipmap.order_payment);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to its minimum size.
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            mTvStatus.setCompoundDrawables(left, null, null, null);
        } else {
            Drawable left = getResources().getDrawable(R.mipmap.order_not_payment);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            mTvStatus.setCompoundDrawables(left, null, null, null);
        }

        mTvRealMoney.setText("合计：￥" + MoneyUtils.centsToYuan(this.data.realMoney));

        // Only a positive deduction is shown; zero or less hides the line.
        if (this.data.exchangeScore > 0) {
            mTvZiyueBean.setText("子曰币抵扣：-￥" + MoneyUtils.centsToYuan(this.data.exchangeScore));
        } else {
            mTvZiyueBean.setVisibility(View.GONE);
        }

        mTvCode.setText("订单编号：" + this.data.orderId);
        mTvCreateTime.setText("下单时间：" + TimeFormatter.formatTimeMillis(this.data.createTime, "yyyy年MM月dd日 HH:mm"));

        ImageLoader.displayImage(activity, this.data.picture, mIvPicture);
        mTvTitle.setText(this.data.orderDescription);

        // Visibility is set both ways because a re-render reuses the same views.
        if (TextUtils.isEmpty(this.data.activityType)) {
            mTvTag.setVisibility(View.GONE);
        } else {
            mTvTag.setVisibility(View.VISIBLE);
            mTvTag.setText(this.data.activityType);
        }

        mTvTeacherName.setText(this.data.lecturerName);
        mTvTotalClass.setText("共" + this.data.classHour + "节");
        mTvPrice.setText(this.data.needZiyueBean + "子曰币");

        updateButtons();

        // Listeners are set again on every render; setOnClickListener replaces the previous
        // listener, so repeated calls add no duplicates.
        mBtComment.setOnClickListener(this);
        mBtPay.setOnClickListener(this);
        mBtCancel.setOnClickListener(this);
        mBtDelete.setOnClickListener(this);
        mLlServer.setOnClickListener(this);
        mLlPhone.setOnClickListener(this);
        mRlDetail.setOnClickListener(this);

        // The null check keeps repeated onDataLoaded calls from registering a second receiver;
        // onDestroyView clears the field so a new view registers again.
        if (resultReceiver == null) {
            resultReceiver = new OrderResultReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.cyvaria.ziyue.order.video.pay.success");
            filter.addAction("com.cyvaria.ziyue.order.video.comment.success");
            activity.registerReceiver(resultReceiver, filter);
        }

        // A null or empty list hides the grid. Otherwise the header shows the entry count; for
        // example, 12 entries give 视频(共12节).
        if (this.data.dirInfoList != null && !this.data.dirInfoList.isEmpty()) {
            mTvVideoClass.setText("视频(共" + this.data.dirInfoList.size() + "节)");
            mGvClass.setAdapter(new OrderVideoDirAdapter(this.data.dirInfoList));
            mGvClass.setOnItemClickListener(OrderVideoItemClickListener.create(this));

        } else {
            mGvClass.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the grid's click arguments; position is the index into dirInfoList and goes to
     * VideoActivity with the product id, while parent, view and id are unused.
     */
    final void onVideoItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转到视频播放界面
        Intent intent = VideoActivity.createIntent(activity, data.productId, position);
        startActivity(intent);
    }

    protected OrderDetailPresenterImpl newOrderPresenter() {
        // Uses the current person id and orderId; orderId is null here unless initBeforeView has
        // already read the arguments.
        return new OrderDetailPresenterImpl(AppUtils.getPersonId(), orderId);
    }

    /**
     * Hides the bar and all four buttons first, so each call starts from a clean state and only
     * the matching case turns views back on. Example: an order that is not cancelled and is in
     * NOT_PAYMENT shows pay and cancel. After the pay broadcast it is NOT_COMMENT and shows
     * comment and delete. After a cancel it shows only delete, or an empty bar while paymentStatus
     * is REFUNDING.
     */
    private void updateButtons() {
        mBtCancel.setVisibility(View.GONE);
        mBtPay.setVisibility(View.GONE);
        mBtDelete.setVisibility(View.GONE);
        mBtComment.setVisibility(View.GONE);
        mLlFunction.setVisibility(View.GONE);

        // 如果并未取消订单
        if (data.status != OrderStatus.CANCEL) {
            // 根据不同的状态做不同的处理
            switch (data.verifyStatus) {
                case NOT_PAYMENT:// 未支付
                    mLlFunction.setVisibility(View.VISIBLE);
                    mBtPay.setVisibility(View.VISIBLE);
                    mBtCancel.setVisibility(View.VISIBLE);
                    break;

                case NOT_COMMENT:// 未评论
                    mLlFunction.setVisibility(View.VISIBLE);
                    mBtComment.setVisibility(View.VISIBLE);
                    mBtDelete.setVisibility(View.VISIBLE);
                    break;

                case FINISH:// 完成
                    mLlFunction.setVisibility(View.VISIBLE);
                    mBtDelete.setVisibility(View.VISIBLE);
                    break;

                // Any other verify state leaves the bar and all buttons hidden.
                default:
                    break;
            }

            // 如果取消了订单
        } else {
            mLlFunction.setVisibility(View.VISIBLE);

            // A cancelled order that is still being refunded cannot be deleted, so the bar stays
            // visible but empty.
            if (data.paymentStatus != OrderPaymentStatus.REFUNDING) {
                mBtDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id because one listener serves all seven views.
        switch (v.getId()) {
            case R.id.bt_pay:// 支付
                startActivity(OrderPayActivity.createIntent(activity, data));
                break;

            case R.id.bt_cancel:// 取消
                showCancelDialog();
                break;

            case R.id.rl_detail:// 跳转到详情
                Intent detail = VideoActivity.createIntent(activity, data.productId);
                startActivity(detail);
                break;

            case R.id.ll_server:
                // Without a consultant user name the click does nothing; otherwise it opens a
                // single chat that uses that name as the conversation id.
                if (!TextUtils.isEmpty(data.consultUserName)) {
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("chat_type", ConversationType.SINGLE_CHAT);
                    intent.putExtra("conversation_id", data.consultUserName);
                    activity.startActivity(intent);
                }
                break;

            case R.id.ll_phone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.data.consultPhone)));
                break;

            case R.id.bt_delete:// 删除
                showDeleteDialog();
                break;

            case R.id.bt_comment:// 评论
                startActivity(VideoCommentActivity.createIntent(activity, data));
                break;

            default:
                break;
        }
    }

    private void showCancelDialog() {
        // The cancel and delete dialogs share the tag "ConfirmDialogFragment", so at most one
        // instance exists. When it already exists only its texts and confirm listener are
        // replaced, and whichever dialog set the listener last decides what confirming does.
        TitledConfirmDialogFragment fragment = (TitledConfirmDialogFragment) getFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        boolean created = fragment == null;
        if (created)
            fragment = new TitledConfirmDialogFragment();
        FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
        fragment.setTexts(null, "确定要取消订单吗？", activity.getString(R.string.cancel), activity.getString(R.string.make_sure));
        fragment.setConfirmListener(OrderVideoRefreshCallback.create(this));
        // Only a new instance is added, since adding a fragment that is already in the manager
        // throws.
        if (created) {
            beginTransaction.add(fragment, "ConfirmDialogFragment");
            beginTransaction.commit();
        }
        beginTransaction.show(fragment);
    }

    /**
     * Only sends the cancel request; the fragment's state changes later, in onCancelSuccess.
     */
    final void onCancelConfirmed() {
        cancelOrder();
    }

    private void cancelOrder() {
        // Cancels this video order by product id and order id; CancelOrderSubscriber gets this
        // fragment and the activity, and data is not touched here.
        ActiveService.getInstance().fetchOrderByType(
                new CancelOrderSubscriber(this, activity, false), data.productId, data.orderId, OrderType.VIDEO);
    }

    private void showDeleteDialog() {
        // Reuses the dialog exactly as showCancelDialog does, but with the delete text and its own
        // confirm listener.
        TitledConfirmDialogFragment fragment = (TitledConfirmDialogFragment) getFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        boolean created = fragment == null;
        if (created)
            fragment = new TitledConfirmDialogFragment();
        FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
        fragment.setTexts(null, "确定要删除订单吗？", activity.getString(R.string.cancel), activity.getString(R.string.make_sure));
        fragment.setConfirmListener(OrderVideoReloadCallback.create(this));
        if (created) {
            beginTransaction.add(fragment, "ConfirmDialogFragment");
            beginTransaction.commit();
        }
        beginTransaction.show(fragment);
    }

    final void onDeleteConfirmed() {
        deleteOrder();
    }

    private void deleteOrder() {
        // Deletes by person id and order id; DeleteOrderSubscriber handles the outcome, not this
        // method.
        OrderApi.getInstance().delete(new DeleteOrderSubscriber(this, activity, false),
                AppUtils.getPersonId(), data.orderId);
    }

    /**
     * Marks the held order as cancelled in place and renders it again: the status icon switches to
     * unpaid, and updateButtons shows only delete, or nothing while a refund is pending. It does
     * nothing when no order is loaded.
     */
    public void onCancelSuccess() {
        if (data != null) {
            data.status = OrderStatus.CANCEL;

            onDataLoaded(data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 取消订阅
        if (resultReceiver != null && activity != null) {
            // Skipped when nothing was registered or no activity is held; clearing the field
            // afterwards keeps a second call from unregistering twice.
            activity.unregisterReceiver(resultReceiver);
            resultReceiver = null;
        }
        // Runs after unregistering so that no broadcast can reach onDataLoaded once the view fields
        // are nulled.
        ButterKnife.unbind(this);
    }


    /**
     * An inner, non-static class, so it can change the fragment's data and call onDataLoaded; it
     * is registered on the activity, so onReceive runs on the main thread.
     */
    class OrderResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before an order is loaded are dropped.
            if (data == null || intent == null)
                return;

            // 支付成功
            if ("com.cyvaria.ziyue.order.video.pay.success".equals(intent.getAction())) {
                // Payment moves the order to awaiting comment and marks it paid, so the re-render
                // shows the paid icon with the comment and delete buttons.
                data.verifyStatus = OrderVerifyStatus.NOT_COMMENT;
                data.paymentStatus = OrderPaymentStatus.PAYMENT;
                onDataLoaded(data);

                // 评论成功
            } else if ("com.cyvaria.ziyue.order.video.comment.success".equals(intent
                    .getAction())) {
                // A comment finishes the order and leaves paymentStatus as it is, so the re-render
                // shows only delete; any other action is ignored.
                data.verifyStatus = OrderVerifyStatus.FINISH;
                onDataLoaded(data);
            }
        }
    }
}
