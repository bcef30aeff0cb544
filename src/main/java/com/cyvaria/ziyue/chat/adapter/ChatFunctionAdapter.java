/*
 * Supplies a list of ChatFunction items to an adapter view and builds every row with a
 * ChatFunctionHolder; BaseHolderAdapter keeps the list and binds each holder.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.holder.ChatFunctionHolder;
import com.cyvaria.ziyue.chat.model.ChatFunction;
import com.cyvaria.ziyue.holder.BaseHolder;

import java.util.List;

public class ChatFunctionAdapter extends BaseHolderAdapter<ChatFunction> {


    public ChatFunctionAdapter(List<ChatFunction> items) {
        super(items);
    }

    @Override
    protected BaseHolder<ChatFunction> createViewHolder(int position, ViewGroup parent) {
        // The position is not used, because every row uses the same holder type.
        return new ChatFunctionHolder();
    }
}
