/*
 * Adapts the confirm callback of TitledConfirmDialogFragment to an OrderActivityTagHolder, so
 * confirming calls the holder's onDeleteConfirmed. The constructor is private, so instances come
 * only from the static create factory.
 */
package com.cyvaria.ziyue.order.holder;

import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;

/**
 * 删除订单
 */
final class OrderActivityDeleteConfirmListener implements TitledConfirmDialogFragment.OnConfirmListener {

    private final OrderActivityTagHolder holder;

    private OrderActivityDeleteConfirmListener(OrderActivityTagHolder holder) {
        this.holder = holder;
    }

    public static TitledConfirmDialogFragment.OnConfirmListener create(OrderActivityTagHolder holder) {
        return new OrderActivityDeleteConfirmListener(holder);
    }

    @Override
    public void onConfirm() {
        holder.onDeleteConfirmed();
    }
}
