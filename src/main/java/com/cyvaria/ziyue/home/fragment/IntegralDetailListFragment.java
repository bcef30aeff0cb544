/*
 * Lists integral detail records through LoadListPagerFragment, using an IntegralListPresenter and
 * an IntegralDetailAdapter. After each load it switches the refreshable list to PULL_FROM_END
 * mode.
 */
package com.cyvaria.ziyue.home.fragment;

import android.widget.ListAdapter;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.home.adapter.IntegralDetailAdapter;
import com.cyvaria.ziyue.home.feed.IntegralListPresenter;
import com.cyvaria.ziyue.home.feed.IntegralView;
import com.cyvaria.ziyue.model.IntegralDetail;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

import java.util.List;

public class IntegralDetailListFragment extends LoadListPagerFragment<IntegralListPresenter, IntegralDetail> implements IntegralView {

    @Override
    protected IntegralListPresenter createPresenter() {
        return new IntegralListPresenter();
    }

    @Override
    protected ListAdapter createAdapter(List<IntegralDetail> dataList) {
        // An empty IntegralDetail is inserted at index 0 before the adapter gets the list,
        // shifting every loaded record down by one; a null list reaches the adapter as null.
        if (dataList != null) dataList.add(0, new IntegralDetail());
        return new IntegralDetailAdapter(dataList);
    }

    @Override
    protected void onDataLoaded(IntegralDetail result) {
        showIntegralDetail((IntegralDetail) result);
    }

    protected void showIntegralDetail(IntegralDetail detail) {
        super.onDataLoaded(detail);
        mPrlv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }
}
