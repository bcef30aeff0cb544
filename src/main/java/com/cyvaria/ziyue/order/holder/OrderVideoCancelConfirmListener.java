/*
 * Forwards a confirmed TitledConfirmDialogFragment to OrderVideoTagHolder.confirmCancel, which
 * starts the cancel request for that holder's order. The constructor is private, so the static
 * create factory is the only way to build one.
 */
package com.cyvaria.ziyue.order.holder;

import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;

/**
 * 取消订单
 */
final class OrderVideoCancelConfirmListener implements TitledConfirmDialogFragment.OnConfirmListener {

    private final OrderVideoTagHolder holder;

    private OrderVideoCancelConfirmListener(OrderVideoTagHolder holder) {
        this.holder = holder;
    }

    public static TitledConfirmDialogFragment.OnConfirmListener create(OrderVideoTagHolder holder) {
        return new OrderVideoCancelConfirmListener(holder);
    }

    @Override
    public void onConfirm() {
        holder.confirmCancel();
    }
}
