/*
 * Lists Child entries, building each row with a ChildrenHolder that receives the activity passed
 * in; recycling and binding stay in BaseHolderAdapter.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.ChildrenHolder;
import com.cyvaria.ziyue.model.Child;

import java.util.List;

public class ChildrenAdapter extends BaseHolderAdapter<Child> {


    public ChildrenAdapter(Activity activity,List<Child> list ) {
        super(activity,list);
    }

    @Override
    protected BaseHolder<Child> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<Child> holder  = null;
        // Position and parent play no part, since every row has the same holder type.
        holder = new ChildrenHolder(activity);
        return holder;
    }


}
