/*
 * Grid item click listener that forwards each click, together with the ExpressionGridAdapter it
 * was created with, to LiveActivity.onExpressionClick.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyvaria.ziyue.chat.adapter.ExpressionGridAdapter;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    private final LiveActivity activity;
    private final ExpressionGridAdapter adapter;

    private ItemClickListener(LiveActivity activity, ExpressionGridAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public static AdapterView.OnItemClickListener create(LiveActivity activity,
                                                         ExpressionGridAdapter adapter) {
        return new ItemClickListener(activity, adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // The adapter given at creation is passed, not adapterView.getAdapter(), so a later
        // adapter swap on the grid is not reflected here.
        activity.onExpressionClick(adapter, adapterView, view, i, id);
    }
}
