package com.cyvaria.ziyue.recharge.contract;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.model.RechargeRecord;

/**
 * 类的描述：充值列表
 */
public interface RechargeListView extends ListPagerView<RechargeRecord> {
}
