/*
 * Binds OrderPaySuccessActivity's order detail button, share button and prompt text from the
 * layout on bind and nulls all three on unbind. The prompt field is bound to tv_success_prompt,
 * whose id does not follow the field name.
 */
package com.cyvaria.ziyue.order.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class OrderPaySuccessActivity$$ViewBinder<T extends com.cyvaria.ziyue.order.ui.OrderPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mBtOrderDetail = finder.castView((View) finder.findRequiredView(source, R.id.bt_order_detail, "field 'mBtOrderDetail'"), R.id.bt_order_detail, "field 'mBtOrderDetail'");
        target.mBtShare = finder.castView((View) finder.findRequiredView(source, R.id.bt_share, "field 'mBtShare'"), R.id.bt_share, "field 'mBtShare'");
        // A missing id fails here and reports the quoted field name.
        target.mTvPrompt = finder.castView((View) finder.findRequiredView(source, R.id.tv_success_prompt, "field 'mTvPrompt'"), R.id.tv_success_prompt, "field 'mTvPrompt'");
    }

    @Override
    public void unbind(T target) {
        target.mBtOrderDetail = null;
        target.mBtShare = null;
        target.mTvPrompt = null;
    }
}
