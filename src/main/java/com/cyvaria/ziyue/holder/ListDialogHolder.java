/*
 * Shows one string per row of a list dialog. createView inflates the row layout, and bindData
 * writes the current string into mTv_content, so that field must already be bound to the inflated
 * layout.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ListDialogHolder extends BaseHolder<String> {
    @Bind(R.id.tv_item_list_dialog_content)
    TextView mTv_content;
    @Override
    protected View createView() {
       return View.inflate(AppUtils.getAppContext(), R.layout.item_list_dialog, null);
    }

    @Override
    protected void bindData(List<String> dataList, int position, BaseHolderAdapter<String> adapter) {
        mTv_content.setText(item);
    }

}
