/*
 * Shows a paged, pull-to-refresh list of ActiveModel items through the LoadListPagerFragment base,
 * with an ActivePresenter doing the loading and a TagAdapter drawing the rows. After each load it
 * routes row taps back to this fragment, which opens the detail screen for the tapped item's
 * activityId.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.activity.adapter.TagAdapter;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.home.feed.ActivePresenter;
import com.cyvaria.ziyue.home.feed.ActiveView;
import com.cyvaria.ziyue.model.ActiveModel;

import java.util.List;

public class ActivityListFragment extends LoadListPagerFragment<ActivePresenter, ActiveModel> implements
        ActiveView {


    @Override
    protected void onDataLoaded(ActiveModel data) {

        // 数据设置
        super.onDataLoaded(data);

        // 点击条目
        mPrlv.setOnItemClickListener(ItemClickBridge.create(this));

    }

    final void onActivityItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // Row positions include header views, so the header count is subtracted to index dataList.
        // With one header, position 3 maps to dataList entry 2.
        int index = position - ((ListView) mPrlv.getRefreshableView()).getHeaderViewsCount();
        startActivity(ActivityDetailActivity.createIntent(activity, dataList.get(index).activityId));
    }

    @Override
    protected ActivePresenter createPresenter() {
        return createActivePresenter();
    }


    @Override
    protected ListAdapter createAdapter(List<ActiveModel> data) {
        return new TagAdapter(data);
    }

    protected void setData(Object data) {
        onDataLoaded((ActiveModel) data);
    }


    protected ActivePresenter createActivePresenter() {
        return new ActivePresenter();
    }


}
