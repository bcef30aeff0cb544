/*
 * Binds a list of IntegralDetail items to rows through BaseHolderAdapter, which keeps the list and
 * asks createViewHolder for each row's holder.
 */
package com.cyvaria.ziyue.integral.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.integral.holder.IntegralDetailHolder;
import com.cyvaria.ziyue.model.IntegralDetail;

import java.util.List;

public class IntegralDetailAdapter extends BaseHolderAdapter<IntegralDetail> {

    public IntegralDetailAdapter(List<IntegralDetail> datas) {
        super(datas);
    }

    @Override
    protected BaseHolder<IntegralDetail> createViewHolder(int position, ViewGroup parent) {
        // Returns a new IntegralDetailHolder on every call; position and parent are not used.
        return new IntegralDetailHolder();
    }
}
