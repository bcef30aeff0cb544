/*
 * Forwards a confirmed TitledConfirmDialogFragment to OrderVideoTagHolder.confirmDelete, which
 * starts the delete request for that holder's order. The constructor is private, so the static
 * create factory is the only way to build one.
 */
package com.cyvaria.ziyue.order.holder;

import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;

/**
 * 删除订单
 */
final class OrderVideoDeleteConfirmListener implements TitledConfirmDialogFragment.OnConfirmListener {

    private final OrderVideoTagHolder holder;

    private OrderVideoDeleteConfirmListener(OrderVideoTagHolder holder) {
        this.holder = holder;
    }

    public static TitledConfirmDialogFragment.OnConfirmListener create(OrderVideoTagHolder holder) {
        return new OrderVideoDeleteConfirmListener(holder);
    }

    @Override
    public void onConfirm() {
        holder.confirmDelete();
    }
}
