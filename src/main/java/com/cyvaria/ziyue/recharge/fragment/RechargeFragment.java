/*
 * Shows recharge records as a paged list: LoadListPagerFragment asks for a presenter and an
 * adapter, and gets a RechargePresenter bound to the logged-in person's id and a
 * RechargeRecordAdapter over the list data.
 */
package com.cyvaria.ziyue.recharge.fragment;

import android.widget.ListAdapter;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.recharge.adapter.RechargeRecordAdapter;
import com.cyvaria.ziyue.recharge.contract.RechargeListView;
import com.cyvaria.ziyue.recharge.contract.RechargePresenter;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;
import com.cyvaria.ziyue.model.RechargeRecord;

/**
 * 类的描述：充值列表
 */
public class RechargeFragment extends LoadListPagerFragment<RechargePresenter, RechargeRecord> implements RechargeListView {
    @Override
    protected RechargePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected ListAdapter createAdapter(List<RechargeRecord> listData) {
        return new RechargeRecordAdapter(listData);
    }

    /**
     * Protected, so a subclass can supply a presenter for another person id.
     */
    protected RechargePresenter newPresenter() {
        return new RechargePresenter(AppUtils.getPersonId());
    }
}
