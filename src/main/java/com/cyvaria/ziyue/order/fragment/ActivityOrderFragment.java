/*
 * Shows a paged list of the current person's activity orders, filtered by the verify status passed
 * in the fragment arguments. initBeforeView reads that status, and createPresenter builds the
 * presenter from the person id, that status and OrderType.ACTIVITY, so the presenter gets whatever
 * verifyStatus holds when it is created. On loaded data, initList runs the base handling, removes
 * the list dividers and registers a receiver for activity order broadcasts. Each broadcast reloads
 * the current page through the presenter, and onDestroyView unregisters the receiver.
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
import com.cyvaria.ziyue.order.adapter.OrderActivityAdapter;
import com.cyvaria.ziyue.order.presenter.OrderListContract;
import com.cyvaria.ziyue.order.presenter.OrderListPresenterImpl;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * 活动订单Fragment
 */
public class ActivityOrderFragment extends LoadListPagerFragment<OrderListPresenterImpl, Order> implements OrderListContract.OrderListView {

	private OrderVerifyStatus verifyStatus;
	private ActivityOrderReceiver receiver;

	@Override
	protected void onDataLoaded(Order item) {
		// Routes through initList, which calls the base onDataLoaded first and then adds the
		// styling and broadcast registration.
		initList((Order)item);
	}

	@Override
	protected OrderListPresenterImpl createPresenter() {
		return newActivityPresenter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		// A cached rootView is reused instead of inflating again, but a View can have only one
		// parent, so it must be detached from the old container before it is returned.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			// ButterKnife fields are rebound to the reused root only while the base state is
			// STATE_CONTENT.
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
		// Needs arguments holding "orderVerifyStatus"; getArguments() returning null throws here,
		// and a missing key leaves verifyStatus null.
		verifyStatus = (OrderVerifyStatus) getArguments().getSerializable("orderVerifyStatus");
	}

	/**
	 * 创建活动Presenter
	 */
	protected OrderListPresenterImpl newActivityPresenter() {
		return new OrderListPresenterImpl(AppUtils.getPersonId(), verifyStatus, OrderType.ACTIVITY);
	}

	/**
	 * 初始化订单列表
	 */
	protected void initList(Order item) {
		// Hides separators between rows by setting the divider height to zero and the divider to a
		// transparent drawable.
		super.onDataLoaded(item);
		((ListView) mPrlv.getRefreshableView()).setDividerHeight(0);
		((ListView) mPrlv.getRefreshableView()).setDivider(new ColorDrawable(Color.TRANSPARENT));
		receiver = new ActivityOrderReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cyvaria.ziyue.order.activity.cancel.success");
		filter.addAction("com.cyvaria.ziyue.order.activity.comment.success");
		filter.addAction("com.cyvaria.ziyue.order.activity.delete.success");
		filter.addAction("com.cyvaria.ziyue.order.activity.pay.success");
		filter.addAction("com.cyvaria.ziyue.order.activity.validate");
		// The receiver is registered on the host activity, so it lives until onDestroyView
		// unregisters it.
		activity.registerReceiver(receiver, filter);
	}

	@Override
	protected ListAdapter createAdapter(List<Order> data) {
		OrderActivityAdapter adapter = new OrderActivityAdapter(activity, data);
		return adapter;
	}

	@Override
	public void showOrders(HttpListResult<Order> result) {
		// Presenter results go to the base class's onRefreshData, which fills the paged list.
		onRefreshData(result);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// unregisterReceiver throws if the receiver is not registered; that exception is swallowed
		// so destroying the view cannot fail here.
		try {
			if (receiver != null) {
				activity.unregisterReceiver(receiver);
			}
		} catch (Exception ignore) {

		}
	}

	class ActivityOrderReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reloads currentPage rather than page one, so the user stays on the same page after
			// cancel, comment, delete, pay or validate; nothing happens if no presenter exists
			// yet.
			if (presenter != null) {
				((OrderListPresenterImpl) presenter).loadPage2(currentPage);
			}
		}
	}

}
