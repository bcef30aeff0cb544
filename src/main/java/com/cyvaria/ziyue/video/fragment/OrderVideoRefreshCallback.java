/*
 * Confirm listener for a titled dialog that forwards the confirmation to
 * OrderVideoFragment.onCancelConfirmed. It acts only when onConfirm is called, and instances are
 * built only through create.
 */
package com.cyvaria.ziyue.video.fragment;

import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;

final class OrderVideoRefreshCallback implements TitledConfirmDialogFragment.OnConfirmListener {

    private final OrderVideoFragment fragment;

    private OrderVideoRefreshCallback(OrderVideoFragment fragment) {
        this.fragment = fragment;
    }

    public static TitledConfirmDialogFragment.OnConfirmListener create(OrderVideoFragment fragment) {
        return new OrderVideoRefreshCallback(fragment);
    }

    @Override
    public void onConfirm() {
        fragment.onCancelConfirmed();
    }
}
