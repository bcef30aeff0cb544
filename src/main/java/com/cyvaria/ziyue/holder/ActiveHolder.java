/*
 * Shows one activity entry's name in a list row.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ActiveHolder extends BaseHolder<ActiveModel> {
    @Bind(R.id.tv_active_name)
    TextView mTvActiveName;

    @Override
    protected View createView() {
        View contentView = View.inflate(AppUtils.getAppContext(), R.layout.item_active, null
        );
        // The view is bound here, before it is returned, so mTvActiveName is already set by the
        // time bindData writes to it.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void bindData(List<ActiveModel> list, int position, BaseHolderAdapter<ActiveModel> adapter) {
        // Shows only the name; list, position and adapter are unused.
        mTvActiveName.setText(item.name);
    }
}
