/*
 * Shows a paged list of the current person's video orders, filtered by the verify status from the
 * arguments key "orderVerifyStatus". The presenter is built from the person id, that status and
 * OrderType.VIDEO, so initBeforeView must have set verifyStatus before createPresenter runs for
 * the filter to apply. When data arrives, the base class handles it, the row dividers are removed,
 * and a receiver is registered for four video order broadcasts. Any of them makes the presenter
 * reload the page currently shown. The receiver is unregistered when the view is destroyed.
 */
package com.cyvaria.ziyue.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.model.OrderVerifyStatus;
import com.cyvaria.ziyue.order.adapter.OrderVideoAdapter;
import com.cyvaria.ziyue.order.presenter.OrderListContract;
import com.cyvaria.ziyue.order.presenter.OrderListPresenterImpl;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * 视频订单Fragment
 */

public class VideoOrderListFragment extends LoadListPagerFragment<OrderListPresenterImpl, Order> implements OrderListContract.OrderListView {

	private OrderVerifyStatus verifyStatus;
	private VideoOrderReceiver receiver;

	@Override
	protected void onDataLoaded(Order item) {
		// Delegates to initList, which calls the base onDataLoaded and then sets up dividers and
		// the receiver.
		initList((Order)item);
	}

	@Override
	protected OrderListPresenterImpl createPresenter() {
		return newVideoPresenter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		// Reuses the cached root; it is removed from its previous parent first, because adding a
		// view that already has a parent throws.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			// Bound fields are refreshed against the reused root only in STATE_CONTENT.
			if (state == STATE_CONTENT) {
				ButterKnife.bind(this, rootView);
			}
			view = rootView;
		} else {
			view = super.onCreateView(inflater, container, savedInstanceState);
		}
		return view;
	}

	@Override
	protected void initBeforeView() {
		// A null arguments bundle throws here; an absent key leaves verifyStatus null.
		verifyStatus = (OrderVerifyStatus) getArguments().getSerializable("orderVerifyStatus");
	}

	/**
	 * 创建视频Presenter
	 */
	protected OrderListPresenterImpl newVideoPresenter() {
		return new OrderListPresenterImpl(AppUtils.getPersonId(), verifyStatus, OrderType.VIDEO);
	}

	/**
	 * 初始化订单列表
	 */
	protected void initList(Order item) {
		// The base handling runs before the divider is set to zero height and made transparent.
		super.onDataLoaded(item);
		((ListView) mPrlv.getRefreshableView()).setDividerHeight(0);
		((ListView) mPrlv.getRefreshableView()).setDivider(new ColorDrawable(Color.TRANSPARENT));

		receiver = new VideoOrderReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cyvaria.ziyue.order.video.cancel.success");
		filter.addAction("com.cyvaria.ziyue.order.video.comment.success");
		filter.addAction("com.cyvaria.ziyue.order.video.delete.success");
		filter.addAction("com.cyvaria.ziyue.order.video.pay.success");
		// Registers for cancel, comment, delete and pay success on video orders; unlike the
		// activity list, there is no validate action.
		activity.registerReceiver(receiver, filter);
	}

	@Override
	protected ListAdapter createAdapter(List<Order> data) {
		OrderVideoAdapter adapter = new OrderVideoAdapter(activity, data);
		return adapter;
	}
	
	@Override
	public void showOrders(HttpListResult<Order> result) {
		// Hands the presenter's page result to the base onRefreshData.
		onRefreshData(result);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering a receiver that is not registered throws, and the catch discards that
		// exception.
		try {
			if (receiver != null) {
				activity.unregisterReceiver(receiver);
			}
		} catch (Exception ignore) {
		}
	}

	class VideoOrderReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reloads currentPage so the list reflects the changed order without jumping back to
			// the first page; skipped when the presenter is null.
			if (presenter != null) {
				((OrderListPresenterImpl)presenter).loadPage2(currentPage);
			}
		}
	}
}
