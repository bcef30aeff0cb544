/*
 * Shows one class in a receiver picker: its name, and a check mark when it is selected. createView
 * inflates and binds the row once, and bindData sets the check mark and the name for each row.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class NoticeReceiverHolder extends BaseHolder<Clazz> {
    @Bind(R.id.class_name)
    TextView mClassName;
    @Bind(R.id.iv_check)
    ImageView mCheckView;
    
    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_notice_receiver, null);
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    protected void bindData(final List<Clazz> items, int position, BaseHolderAdapter<Clazz> holderAdapter) {
        // Both branches set the check mark's visibility, so a reused row is reset. GONE hides the
        // mark completely.
        if (item.isCheckd) {
            mCheckView.setVisibility(View.VISIBLE);
        } else {
            mCheckView.setVisibility(View.GONE);
        }
        // The name is read from items at position instead of from item.
        mClassName.setText(items.get(position).className);
    }
}
