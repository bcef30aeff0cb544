/*
 * Shows one video-course order and runs its actions. bindData fills the views from the inherited
 * item, then updateFunctionButtons picks pay, cancel, comment and delete from the status, payment
 * status and verify status. In onClick, pay, detail and comment open other screens. Cancel and
 * delete open a shared confirm dialog whose listener calls back confirmCancel or confirmDelete,
 * and those methods send the request with a subscriber that reports the result.
 */
package com.cyvaria.ziyue.order.holder;

import android.app.Activity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderPaymentStatus;
import com.cyvaria.ziyue.model.OrderStatus;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.order.api.OrderApi;
import com.cyvaria.ziyue.order.ui.OrderPayActivity;
import com.cyvaria.ziyue.order.ui.VideoCommentActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.utils.PriceFormatter;
import com.cyvaria.ziyue.video.ui.OrderVideoActivity;

import java.util.List;

/**
 * 订单课程版Tag内容Holder
 */
public class OrderVideoTagHolder extends BaseHolder<Order> implements View.OnClickListener {

    @Bind(R.id.tv_publisher)
    TextView mTvPublisher;

    @Bind(R.id.tv_status)
    TextView mTvStatus;

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_price)
    TextView mTvPrice;

    @Bind(R.id.rl_detail)
    RelativeLayout mRlDetail;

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

    @Bind(R.id.ll_price)
    LinearLayout mLlPrice;

    @Bind(R.id.tv_count)
    TextView mTvCount;

    public OrderVideoTagHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_order_video_tag, null);
    }

    @Override
    protected void initListeners() {
        // The holder itself listens to all six views, and onClick tells them apart by view id.
        mRlDetail.setOnClickListener(this);
        mBtCancel.setOnClickListener(this);
        mBtDelete.setOnClickListener(this);
        mBtPay.setOnClickListener(this);
        mTvPublisher.setOnClickListener(this);
        mBtComment.setOnClickListener(this);
    }

    @Override
    protected void bindData(List<Order> list, int position, BaseHolderAdapter<Order> baseHolderAdapter) {

        // Reads the inherited item field. The list, position and adapter arguments are not used.
        mTvPublisher.setText(item.lecturerName);
        String status = PriceFormatter.getStatusText(item);
        mTvStatus.setText(status);

        // Both branches set a color, so a row bound again never keeps the color from the previous
        // order.
        if (item.status == OrderStatus.CANCEL) {
            mTvStatus.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.top_bar));
        } else {
            mTvStatus.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.text_default));
        }

        ImageLoader.loadImage(activity, item.picture, mIvPicture);
        mTvName.setText(item.orderDescription);
        // For example, a classHour of 12 shows as "共12节".
        mTvCount.setText("共" + item.classHour + "节");
        // realMoney goes through MoneyUtils.centsToYuan and is shown after a "￥ " prefix.
        mTvPrice.setText("￥ " + MoneyUtils.centsToYuan(item.realMoney));

        updateFunctionButtons();
    }

    private void updateFunctionButtons() {

        // Every button and the function bar start hidden on each call, so only the branches below
        // decide what shows. Without this reset, buttons left from an earlier order bound to this
        // holder would stay visible.
        mBtCancel.setVisibility(View.GONE);
        mBtPay.setVisibility(View.GONE);
        mBtDelete.setVisibility(View.GONE);
        mBtComment.setVisibility(View.GONE);
        mLlFunction.setVisibility(View.GONE);


        // 已取消的只允许删除 退款中的不允许删除
        if (item.status == OrderStatus.CANCEL) {

            // A cancelled order always shows the bar, but delete appears only when the payment is
            // not refunding. A cancelled, refunding order therefore shows an empty bar.
            mLlFunction.setVisibility(View.VISIBLE);
            if (item.paymentStatus != OrderPaymentStatus.REFUNDING) {
                mBtDelete.setVisibility(View.VISIBLE);
            }

        } else {

            // Reached only for orders that are not cancelled. NOT_PAYMENT offers pay and cancel,
            // NOT_COMMENT offers comment and delete, and FINISH offers delete. Any other verify
            // status keeps the bar and all buttons hidden.
            switch (item.verifyStatus) {

                case NOT_PAYMENT:

                    mLlFunction.setVisibility(View.VISIBLE);
                    mBtPay.setVisibility(View.VISIBLE);
                    mBtCancel.setVisibility(View.VISIBLE);
                    break;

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
        }
    }

    /**
     * 点击监听
     *
     * @param v view
     */

    @Override
    public void onClick(View v) {

        // Five ids are handled, and any other id falls through with no action.
        switch (v.getId()) {

            case R.id.bt_pay:
                // Pay and comment receive the whole order, while the detail screen for rl_detail
                // gets only the orderId.
                activity.startActivity(OrderPayActivity.createIntent(activity, item));
                break;

            case R.id.bt_cancel:
                showCancelConfirmDialog();
                break;

            case R.id.rl_detail:
                activity.startActivity(OrderVideoActivity.createIntent(activity, item.orderId));
                break;

            case R.id.bt_delete:
                showDeleteConfirmDialog();
                break;

            case R.id.bt_comment:
                activity.startActivity(VideoCommentActivity.createIntent(activity, item));
                break;
        }
    }

    /**
     * 显示删除提示弹出框
     */
    private void showDeleteConfirmDialog() {

        TitledConfirmDialogFragment existingDialog;
        TitledConfirmDialogFragment confirmDialog;
        FragmentTransaction fragmentTransaction;

        // Without a BaseActivity there is no support fragment manager to use, so the click does
        // nothing.
        if (activity != null && activity instanceof BaseActivity) {

            // 若已经添加，则直接复用
            existingDialog = (TitledConfirmDialogFragment) ((BaseActivity) activity).getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
            // Cancel and delete both look up the tag "ConfirmDialogFragment", so they reuse the
            // same dialog. Only a new dialog is added under that tag and committed.
            confirmDialog = existingDialog;
            if (confirmDialog == null) {
                confirmDialog = new TitledConfirmDialogFragment();
            }

            fragmentTransaction = ((BaseActivity) activity).getSupportFragmentManager().beginTransaction();

            // Texts and listener are set on every call, even on a reused dialog, so confirming
            // reaches this holder's confirmDelete and not an earlier holder's callback.
            confirmDialog.setTexts(null, "确定要删除该订单吗？", activity.getString(R.string.cancel), activity.getString(R.string.make_sure));
            confirmDialog.setConfirmListener(OrderVideoDeleteConfirmListener.create(this));
            if (existingDialog == null) {
                fragmentTransaction.add(confirmDialog, "ConfirmDialogFragment");
                fragmentTransaction.commit();
            }
            fragmentTransaction.show(confirmDialog);
        }
    }

    /**
     * Called by OrderVideoDeleteConfirmListener once the user confirms. It is package-private, so
     * only classes in this package can trigger the delete.
     */
    final void confirmDelete() {
        deleteOrder();
    }

    private void deleteOrder() {
        // Deletes by the current person id and this order's id. The subscriber is created with
        // showProgress false and reports success by broadcast and toast.
        OrderApi.getInstance().delete(new OrderVideoDeleteSubscriber(this, activity, false),
                AppUtils.getPersonId(), item.orderId);
    }

    /**
     * 显示取消提示框
     */
    private void showCancelConfirmDialog() {

        TitledConfirmDialogFragment existingDialog;
        TitledConfirmDialogFragment confirmDialog;
        FragmentTransaction fragmentTransaction;

        // Same lookup, reuse and add-once steps as showDeleteConfirmDialog, but with the cancel
        // prompt and a listener that leads to confirmCancel.
        if (activity != null && activity instanceof BaseActivity) {

            // 若已经添加，则直接复用
            existingDialog = (TitledConfirmDialogFragment) ((BaseActivity) activity).getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
            confirmDialog = existingDialog;
            if (confirmDialog == null) {
                confirmDialog = new TitledConfirmDialogFragment();
            }

            fragmentTransaction = ((BaseActivity) activity).getSupportFragmentManager().beginTransaction();

            confirmDialog.setTexts(null, "确定要取消订单吗？", activity.getString(R.string.cancel), activity.getString(R.string.make_sure));
            confirmDialog.setConfirmListener(OrderVideoCancelConfirmListener.create(this));
            if (existingDialog == null) {
                fragmentTransaction.add(confirmDialog, "ConfirmDialogFragment");
                fragmentTransaction.commit();
            }
            fragmentTransaction.show(confirmDialog);
        }
    }

    /**
     * Called by OrderVideoCancelConfirmListener once the user confirms the cancel dialog.
     */
    final void confirmCancel() {
        cancelOrder();
    }

    private void cancelOrder() {
        // Passes the product id, order id and OrderType.VIDEO to ActiveService.fetchOrderByType.
        // The subscriber is again created without progress.
        ActiveService.getInstance().fetchOrderByType(new OrderVideoCancelSubscriber(this, activity, false),
                item.productId, item.orderId, OrderType.VIDEO);
    }


}
