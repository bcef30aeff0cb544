/*
 * Generated ButterKnife binder for GiveFragment. bind finds each of the eleven annotated views in
 * the fragment's layout by id, casts it and writes it into the matching package-private field of
 * the fragment. unbind sets those same fields back to null.
 */
package com.cyvaria.ziyue.give.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * Description:自动生成
 */

public class GiveFragment$$ViewBinder<T extends GiveFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup, and each lookup is followed by a cast into
        // its field.
        View view;
        // findRequiredView fails the whole bind when an id is missing, so fragment_give must
        // contain all eleven ids.
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
        target.mTvZiyueBean = finder.castView(view, R.id.tv_ziyue_bean, "field 'mTvZiyueBean'");
        view = (View) finder.findRequiredView(source, R.id.bt_recharge, "field 'mBtRecharge'");
        target.mBtRecharge = finder.castView(view, R.id.bt_recharge, "field 'mBtRecharge'");
        view = (View) finder.findRequiredView(source, R.id.tv_child, "field 'mTvChild'");
        target.mTvChild = finder.castView(view, R.id.tv_child, "field 'mTvChild'");
        view = (View) finder.findRequiredView(source, R.id.rg_money, "field 'mRgMoney'");
        target.mRgMoney = finder.castView(view, R.id.rg_money, "field 'mRgMoney'");
        view = (View) finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
        target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
        view = (View) finder.findRequiredView(source, R.id.bt_give, "field 'mBtGive'");
        target.mBtGive = finder.castView(view, R.id.bt_give, "field 'mBtGive'");
        view = (View) finder.findRequiredView(source, R.id.tv_recharge_record, "field 'mTvRechargeRecord'");
        target.mTvRechargeRecord = finder.castView(view, R.id.tv_recharge_record, "field 'mTvRechargeRecord'");
        view = (View) finder.findRequiredView(source, R.id.tv_give_record, "field 'mTvGiveRecord'");
        target.mTvGiveRecord = finder.castView(view, R.id.tv_give_record, "field 'mTvGiveRecord'");
        view = (View) finder.findRequiredView(source, R.id.ib_more, "field 'mIbMore'");
        target.mIbMore = finder.castView(view, R.id.ib_more, "field 'mIbMore'");
        // mLlChild is the anchor below which GiveFragment drops the child picker popup.
        view = (View) finder.findRequiredView(source, R.id.ll_child, "field 'mLlChild'");
        target.mLlChild = finder.castView(view, R.id.ll_child, "field 'mLlChild'");
    }

    /**
     * Dropping the references lets the old view hierarchy be collected once the fragment's view is
     * destroyed.
     */
    @Override
    public void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvZiyueBean = null;
        target.mBtRecharge = null;
        target.mTvChild = null;
        target.mRgMoney = null;
        target.mEtMoney = null;
        target.mBtGive = null;
        target.mTvRechargeRecord = null;
        target.mTvGiveRecord = null;
        target.mIbMore = null;
        target.mLlChild = null;
    }
}
