/*
 * Forwards clicks on an order row to the holder's onItemClick. Instances come only from create,
 * since the constructor is private.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

/**
 * 订单条目点击事件
 */
final class OrderItemClickListener implements View.OnClickListener{
	private final OrderItemHolder holder;

	private OrderItemClickListener(OrderItemHolder holder){
		this.holder = holder;
	}
	
	public static View.OnClickListener create(OrderItemHolder holder){
		return new OrderItemClickListener(holder);
	}
	
	@Override
	public void onClick(View v) {
		this.holder.onItemClick(v);
	}

}
