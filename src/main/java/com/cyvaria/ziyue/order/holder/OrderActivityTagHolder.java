/*
 * Renders one activity order row: publisher, status text (coloured differently when cancelled),
 * picture, description, quantity and price converted from cents. updateButtonVisibility then
 * chooses which action buttons appear. The choice comes from the order status and verifyStatus, or
 * from paymentStatus for cancelled orders. onClick dispatches by view id. Pay, detail and comment
 * start other screens. Cancel and delete first show a shared confirmation dialog, whose listener
 * leads to onCancelConfirmed or onDeleteConfirmed, and these send the network requests.
 */
package com.cyvaria.ziyue.order.holder;

import android.app.Activity;
import android.content.Intent;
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
import com.cyvaria.ziyue.order.ui.OrderActivityActivity;
import com.cyvaria.ziyue.order.ui.OrderPayActivity;
import com.cyvaria.ziyue.order.ui.PublishActivityCommentActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.utils.PriceFormatter;

import java.util.List;

/**
 * 活动订单Holder
 */
public class OrderActivityTagHolder extends BaseHolder<Order>  implements View.OnClickListener{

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

	public OrderActivityTagHolder(Activity activity) {
		super(activity);
	}

	@Override
	protected View createView() {
		// Inflated with the application context and no parent, so the layout's root params are not
		// applied against a container.
		View v = View.inflate(AppUtils.getAppContext(), R.layout.item_order_activity_tag, null);
		return v;
	}

	@Override
	protected void initListeners() {
		// All clickable views share this holder as listener, and onClick tells them apart by id.
		mRlDetail.setOnClickListener(this);
		mBtCancel.setOnClickListener(this);
		mBtDelete.setOnClickListener(this);
		mBtPay.setOnClickListener(this);
		mBtComment.setOnClickListener(this);
		mTvPublisher.setOnClickListener(this);
	}

	@Override
	protected void bindData(List<Order> data, int position, BaseHolderAdapter<Order> adapter) {
		mTvPublisher.setText(item.organizationName);
		// Status text comes from PriceFormatter, derived from the whole order.
		String statusText = PriceFormatter.getOrderStatusText(item);
		mTvStatus.setText(statusText);
		// Cancelled orders show the status in the top_bar colour; all others use text_default.
		if (OrderStatus.CANCEL == item.status) {
			mTvStatus.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color
					.top_bar));
		} else {
			mTvStatus.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color
					.text_default));
		}
		ImageLoader.loadImage(activity, item.picture, mIvPicture);
		mTvName.setText(item.orderDescription);
		// For example, an itemQuantity of 2 shows "x 2".
		mTvCount.setText("x " + item.itemQuantity);
		// realMoney holds cents; MoneyUtils.centsToYuan converts it before the yuan sign is
		// prepended.
		mTvPrice.setText("￥ " + MoneyUtils.centsToYuan(item.realMoney));
		updateButtonVisibility();
	}

	/**
	 * 更新操作按钮
	 */
	private void updateButtonVisibility() {
		// Everything is hidden first, so the visible set depends only on the current item and not
		// on an earlier bind.
		mBtCancel.setVisibility(View.GONE);
		mBtPay.setVisibility(View.GONE);
		mBtDelete.setVisibility(View.GONE);
		mBtComment.setVisibility(View.GONE);
		mLlFunction.setVisibility(View.GONE);

		if (item.status != OrderStatus.CANCEL) {
			// Non-cancelled orders: NOT_PAYMENT shows pay and cancel, NOT_COMMENT shows comment
			// and delete, FINISH shows delete; any other status keeps the bar hidden.
			switch (item.verifyStatus) {
				case NOT_PAYMENT://待支付
					mLlFunction.setVisibility(View.VISIBLE);
					mBtPay.setVisibility(View.VISIBLE);
					mBtCancel.setVisibility(View.VISIBLE);
					break;
				case NOT_COMMENT://待评价
					mLlFunction.setVisibility(View.VISIBLE);
					mBtComment.setVisibility(View.VISIBLE);
					mBtDelete.setVisibility(View.VISIBLE);
					break;
				case FINISH://已完成
					mLlFunction.setVisibility(View.VISIBLE);
					mBtDelete.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		} else {
			// A cancelled order always shows the bar; while its payment is REFUNDING the bar is
			// empty because delete stays hidden.
			mLlFunction.setVisibility(View.VISIBLE);
			//退款中不能删除订单
			if (item.paymentStatus != OrderPaymentStatus.REFUNDING) {
				mBtDelete.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_pay:
				// The pay screen receives the whole order through OrderPayActivity.createIntent.
				activity.startActivity(OrderPayActivity.createIntent(activity, item));
				break;
			case R.id.bt_cancel:
				showCancelDialog();
				break;
			case R.id.bt_delete:
				showDeleteDialog();
				break;
			case R.id.rl_detail:
				Intent orderActivityIntent = new Intent(activity, OrderActivityActivity.class);
				// The detail screen gets only the orderId, while the comment screen gets the whole
				// Order as "orderItem".
				orderActivityIntent.putExtra("orderId", item.orderId);
				activity.startActivity(orderActivityIntent);
				break;
			case R.id.bt_comment:
				Intent intent = new Intent(activity, PublishActivityCommentActivity.class);
				intent.putExtra("orderItem", item);
				activity.startActivity(intent);
				break;
		}
	}

	/**
	 * 取消订单确认对话框
	 */
	private void showCancelDialog() {
		TitledConfirmDialogFragment dialog;
		// Dialogs need the support FragmentManager, so nothing appears unless the holder's
		// activity is a BaseActivity.
		if (activity != null && activity instanceof BaseActivity) {
			TitledConfirmDialogFragment existing = (TitledConfirmDialogFragment) ((BaseActivity) activity)
					.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
			// Cancel and delete share the tag "ConfirmDialogFragment", so an existing dialog is
			// reused and its texts and listener are overwritten.
			if (existing == null) {
				dialog = new TitledConfirmDialogFragment();
			} else {
				dialog = existing;
			}
			FragmentTransaction ft = ((BaseActivity) activity).getSupportFragmentManager().beginTransaction();
			dialog.setTexts(null, "确定要取消订单吗？", activity.getString(R
							.string.cancel),
					activity.getString(R.string.make_sure));
			dialog.setConfirmListener(OrderActivityCancelConfirmListener.create(this));
			// A new dialog is added under the tag and committed; an existing one is not added
			// again.
			if (existing == null) {
				ft.add(dialog, "ConfirmDialogFragment");
				ft.commit();
			}
			ft.show(dialog);
		}
	}

	/**
	 * Package-private entry point that starts the cancel request.
	 */
	final void onCancelConfirmed() {
		requestCancel();
	}

	private void requestCancel() {
		// Cancels through ActiveService with the product id, order id and OrderType.ACTIVITY; the
		// subscriber gets this holder and the activity.
		ActiveService.getInstance().fetchOrderByType(new OrderActivityCancelSubscriber(this, activity, false),
				item.productId, item.orderId, OrderType.ACTIVITY);
	}

	/**
	 * 删除订单确认对话框
	 */
	private void showDeleteDialog() {
		TitledConfirmDialogFragment dialog;
		if (activity != null && activity instanceof BaseActivity) {
			TitledConfirmDialogFragment existing = (TitledConfirmDialogFragment) ((BaseActivity) activity)
					.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
			if (existing == null) {
				dialog = new TitledConfirmDialogFragment();
			} else {
				dialog = existing;
			}
			FragmentTransaction ft = ((BaseActivity) activity).getSupportFragmentManager().beginTransaction();
			dialog.setTexts(null, "确定要删除订单吗？", activity.getString(R
							.string.cancel),
					activity.getString(R.string.make_sure));
			// The same shared dialog is reused as for cancel, now with the delete message and a
			// delete listener.
			dialog.setConfirmListener(OrderActivityDeleteConfirmListener.create(this));
			if (existing == null) {
				ft.add(dialog, "ConfirmDialogFragment");
				ft.commit();
			}
			ft.show(dialog);
		}
	}

	/**
	 * Package-private entry point that starts the delete request.
	 */
	final void onDeleteConfirmed() {
		requestDelete();
	}

	private void requestDelete() {
		// Deletes through OrderApi using the current person id and this order's id.
		OrderApi.getInstance().delete(new OrderActivityDeleteSubscriber(this, activity, false), AppUtils
				.getPersonId(), item.orderId);
	}
}
