/*
 * Adapts a list of RechargeRecord items through BaseHolderAdapter, which receives the list, and
 * answers each createViewHolder call with a new RechargeRecordHolder.
 */
package com.cyvaria.ziyue.recharge.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.RechargeRecord;
import com.cyvaria.ziyue.recharge.holder.RechargeRecordHolder;

import java.util.List;

/**
 * 类的描述：充值记录适配器
 */
public class RechargeRecordAdapter extends BaseHolderAdapter<RechargeRecord> {

    public RechargeRecordAdapter(List<RechargeRecord> list) {
        super(list);
    }

    @Override
    protected BaseHolder<RechargeRecord> createViewHolder(int position, ViewGroup parent) {
        // The position is ignored, so every record uses the same holder type.
        return new RechargeRecordHolder();
    }
}
