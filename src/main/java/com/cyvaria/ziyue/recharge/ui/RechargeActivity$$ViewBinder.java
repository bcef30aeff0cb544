/*
 * Binds the seventeen view fields of a RechargeActivity by resource id and clears them again on
 * unbind, covering the header, the amount choices, the custom-amount input, the price and buy
 * button, the help link and the scroll container.
 */
package com.cyvaria.ziyue.recharge.ui;

import android.view.View;

import com.cyvaria.ziyue.R;

public class RechargeActivity$$ViewBinder<T extends com.cyvaria.ziyue.recharge.ui.RechargeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * with an error naming the field; castView then converts the found View to the field's declared
   * type, such as ImageView or RadioGroup.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup before the cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore'");
    target.mLlMore = finder.castView(view, R.id.ll_more, "field 'mLlMore'");
    // The radio group and the six radio buttons below are bound as separate fields, so the
    // activity can check and uncheck each button directly.
    view = finder.findRequiredView(source, R.id.rg_recharge_money, "field 'mRgMoney'");
    target.mRgMoney = finder.castView(view, R.id.rg_recharge_money, "field 'mRgMoney'");
    // The amount input, which the activity empties whenever a fixed amount is picked.
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    // The buy button, whose click handler requires a chosen amount and target before ordering.
    view = finder.findRequiredView(source, R.id.bt_buy, "field 'mBtBuy'");
    target.mBtBuy = finder.castView(view, R.id.bt_buy, "field 'mBtBuy'");
    view = finder.findRequiredView(source, R.id.rb_recharge_first, "field 'mRbRechargeFirst'");
    target.mRbRechargeFirst = finder.castView(view, R.id.rb_recharge_first, "field 'mRbRechargeFirst'");
    view = finder.findRequiredView(source, R.id.rb_recharge_second, "field 'mRbRechargeSecond'");
    target.mRbRechargeSecond = finder.castView(view, R.id.rb_recharge_second, "field 'mRbRechargeSecond'");
    view = finder.findRequiredView(source, R.id.rb_recharge_third, "field 'mRbRechargeThird'");
    target.mRbRechargeThird = finder.castView(view, R.id.rb_recharge_third, "field 'mRbRechargeThird'");
    view = finder.findRequiredView(source, R.id.rb_recharge_four, "field 'mRbRechargeFour'");
    target.mRbRechargeFour = finder.castView(view, R.id.rb_recharge_four, "field 'mRbRechargeFour'");
    view = finder.findRequiredView(source, R.id.rb_recharge_five, "field 'mRbRechargeFive'");
    target.mRbRechargeFive = finder.castView(view, R.id.rb_recharge_five, "field 'mRbRechargeFive'");
    view = finder.findRequiredView(source, R.id.rb_recharge_six, "field 'mRbRechargeSix'");
    target.mRbRechargeSix = finder.castView(view, R.id.rb_recharge_six, "field 'mRbRechargeSix'");
    // The header container under which the activity drops its popup of recharge targets.
    view = finder.findRequiredView(source, R.id.rl_person, "field 'mRlPerson'");
    target.mRlPerson = finder.castView(view, R.id.rl_person, "field 'mRlPerson'");
    view = finder.findRequiredView(source, R.id.sv_recharge, "field 'mSvRecharge'");
    target.mSvRecharge = finder.castView(view, R.id.sv_recharge, "field 'mSvRecharge'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'mTvHelp'");
    target.mTvHelp = finder.castView(view, R.id.tv_help, "field 'mTvHelp'");
  }

  /**
   * Sets all seventeen fields back to null so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCode = null;
    target.mLlMore = null;
    target.mRgMoney = null;
    target.mEtMoney = null;
    target.mTvPrice = null;
    target.mBtBuy = null;
    target.mRbRechargeFirst = null;
    target.mRbRechargeSecond = null;
    target.mRbRechargeThird = null;
    target.mRbRechargeFour = null;
    target.mRbRechargeFive = null;
    target.mRbRechargeSix = null;
    target.mRlPerson = null;
    target.mSvRecharge = null;
    target.mTvHelp = null;
  }
}
