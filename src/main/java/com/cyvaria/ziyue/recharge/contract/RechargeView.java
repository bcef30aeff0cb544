package com.cyvaria.ziyue.recharge.contract;

import com.cyvaria.ziyue.Presenter;

/**
 * 类的描述：充值
 */
public interface RechargeView extends Presenter<RechargeListView> {
}
