/*
 * Renders one class row. createView inflates the item layout and binds its fields. bindData then
 * writes the class name and picks which of two divider views shows.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ChildClassHolder extends BaseHolder<Clazz> {

    @Bind(R.id.child_class_short)
    View view_short;
    @Bind(R.id.child_class_long)
    View view_long;
    @Bind(R.id.tv_item_child_class_name)
    TextView mTv_name;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_child_class, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<Clazz> mList, int position,BaseHolderAdapter<Clazz> mAdapter) {
        mTv_name.setText(item.className);

        // Only the adapter's final row shows the long divider. For example, with 4 rows, position
        // 3 hides view_short and shows view_long, and positions 0 to 2 do the reverse. Both views
        // are set on each call so neither keeps a visibility left from an earlier bind.
        if (position == mAdapter.getCount() - 1) {
            view_short.setVisibility(View.GONE);
            view_long.setVisibility(View.VISIBLE);
        } else {
            view_short.setVisibility(View.VISIBLE);
            view_long.setVisibility(View.GONE);
        }
    }

}
