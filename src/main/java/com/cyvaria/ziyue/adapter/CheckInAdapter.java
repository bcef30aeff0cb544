/*
 * Ticket list for check-in. The first row uses a progress holder and every later row a plain
 * check-in holder, chosen by view type so that recycled rows keep their kind.
 */
package com.cyvaria.ziyue.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.ActivityCheckInHolder;
import com.cyvaria.ziyue.holder.ActivityCheckInProgressHolder;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Ticket;

import java.util.List;

/**
 * 签到 Adapter，Holder 有两种情况
 */
public class CheckInAdapter extends BaseHolderAdapter<Ticket> {

    public CheckInAdapter(List<Ticket> list) {
        super(list);
    }

    @Override
    protected BaseHolder<Ticket> createViewHolder(int position , ViewGroup parent) {
        BaseHolder<Ticket> holder  = null;
        // Position 0 gives type 0 and the progress holder; e.g. position 3 gives type 1 and
        // ActivityCheckInHolder.
        switch (getItemViewType(position)) {
            case 0:
                holder = new ActivityCheckInProgressHolder();
                break;
            case 1:
                holder = new ActivityCheckInHolder();
                break;
        }
        return holder;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter's count is one, so this reports the two types that getItemViewType returns.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }
}
