/*
 * Binds the eight views of the recharge pay screen to the activity's fields by id, and clears them
 * again on unbind. Each lookup goes through the Butter Knife finder. The quoted field name is used
 * only in the error raised when a required view is missing or has the wrong type.
 */
package com.cyvaria.ziyue.recharge.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class RechargeOrderPayActivity$$ViewBinder<T extends RechargeOrderPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One view variable is reused for every lookup, and each find is followed at once by the
        // cast into its field.
        View view;
        // findRequiredView fails instead of returning null, so binding stops at the first id the
        // layout lacks.
        view = finder.findRequiredView(source, R.id.tv_child_name, "field 'mTvChildName'");
        target.mTvChildName = finder.castView(view, R.id.tv_child_name, "field 'mTvChildName'");
        view = finder.findRequiredView(source, R.id.tv_order_name, "field 'mTvOrderName'");
        target.mTvOrderName = finder.castView(view, R.id.tv_order_name, "field 'mTvOrderName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.cb_wechat, "field 'mCbWechat'");
        target.mCbWechat = finder.castView(view, R.id.cb_wechat, "field 'mCbWechat'");
        view = finder.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat'");
        target.mLlWechat = finder.castView(view, R.id.ll_wechat, "field 'mLlWechat'");
        view = finder.findRequiredView(source, R.id.cb_alipay, "field 'mCbAlipay'");
        target.mCbAlipay = finder.castView(view, R.id.cb_alipay, "field 'mCbAlipay'");
        view = finder.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay'");
        target.mLlAlipay = finder.castView(view, R.id.ll_alipay, "field 'mLlAlipay'");
        view = finder.findRequiredView(source, R.id.bt_pay, "field 'mBtPay'");
        target.mBtPay = finder.castView(view, R.id.bt_pay, "field 'mBtPay'");
    }

    @Override public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views; they must not be used
        // after unbind.
        target.mTvChildName = null;
        target.mTvOrderName = null;
        target.mTvPrice = null;
        target.mCbWechat = null;
        target.mLlWechat = null;
        target.mCbAlipay = null;
        target.mLlAlipay = null;
        target.mBtPay = null;
    }
}
