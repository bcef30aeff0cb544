/*
 * Binds OrderPayActivity's eight views from the inflated layout on bind and nulls each of them on
 * unbind. These are the order name and price labels, the WeChat and Alipay rows with their check
 * boxes, the total label and the pay button.
 */
package com.cyvaria.ziyue.order.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class OrderPayActivity$$ViewBinder<T extends com.cyvaria.ziyue.order.ui.OrderPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
        // The check boxes and their surrounding rows are bound separately because the activity
        // listens for clicks on the rows and sets the boxes itself.
        target.mCbWechat = finder.castView((View) finder.findRequiredView(source, R.id.cb_wechat, "field 'mCbWechat'"), R.id.cb_wechat, "field 'mCbWechat'");
        target.mCbAlipay = finder.castView((View) finder.findRequiredView(source, R.id.cb_alipay, "field 'mCbAlipay'"), R.id.cb_alipay, "field 'mCbAlipay'");
        target.mTvTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'"), R.id.tv_total_price, "field 'mTvTotalPrice'");
        target.mTvPay = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'"), R.id.tv_pay, "field 'mTvPay'");
        target.mLlWechat = finder.castView((View) finder.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat'"), R.id.ll_wechat, "field 'mLlWechat'");
        target.mLlAlipay = finder.castView((View) finder.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay'"), R.id.ll_alipay, "field 'mLlAlipay'");
    }

    @Override
    public void unbind(T target) {
        // Unbind clears each field that bind set, in the same order.
        target.mTvName = null;
        target.mTvPrice = null;
        target.mCbWechat = null;
        target.mCbAlipay = null;
        target.mTvTotalPrice = null;
        target.mTvPay = null;
        target.mLlWechat = null;
        target.mLlAlipay = null;
    }
}
