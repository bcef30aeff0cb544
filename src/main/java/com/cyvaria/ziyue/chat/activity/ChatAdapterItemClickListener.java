/*
 * Forwards item clicks on an expression grid to the chat activity, along with the grid adapter
 * this listener was built with.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cyvaria.ziyue.chat.adapter.ExpressionGridAdapter;

final class ChatAdapterItemClickListener implements AdapterView.OnItemClickListener {

    private final ChatActivity activity;

    private final ExpressionGridAdapter adapter;

    private ChatAdapterItemClickListener(ChatActivity activity, ExpressionGridAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * The only factory, since the constructor is private. It returns the listener typed as the
     * framework interface.
     */
    public static AdapterView.OnItemClickListener create(ChatActivity activity, ExpressionGridAdapter adapter) {
        return new ChatAdapterItemClickListener(activity, adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes all four click arguments unchanged, plus the adapter, to onExpressionClick.
        activity.onExpressionClick(adapter, parent, view, position, id);
    }
}
