/*
 * Renders one explore search entry from an ExploreSearchModel. createView inflates and binds the
 * row, and bindData sets the icon and the label.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.ExploreSearchModel;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ExploreSearchHolder extends BaseHolder<ExploreSearchModel> {

    @Bind(R.id.iv_item_explore_search)
    ImageView mIv_icon;
    @Bind(R.id.tv_item_explore_search)
    TextView mTv_name;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_explore_search, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<ExploreSearchModel> mList, int position,BaseHolderAdapter<ExploreSearchModel> mAdapter) {
        // item.icon is passed as a drawable resource id rather than an image address, so the model
        // must carry an int resource.
        mIv_icon.setImageResource(item.icon);
        mTv_name.setText(item.name);
    }

}
