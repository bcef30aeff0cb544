/*
 * List page built on LoadPagerFragment whose content is a pull-to-refresh list. The first load
 * fills dataList, records totalPages, resets currentPage to 1 and shows the content view, which
 * binds mPrlv and installs the adapter and a PagerRefreshListener. Pulling down replaces dataList
 * with page 1, and pulling up appends the next page while pages remain. The adapter is built over
 * this same dataList instance, so later changes need only notifyDataSetChanged.
 */
package com.cyvaria.ziyue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadListPagerFragment<T extends ListPresenter, M> extends LoadPagerFragment<T, M> implements
        ListPagerView<M> {

    @Bind(R.id.prlv_list_pager) protected PullToRefreshListView mPrlv;

    int pageSize = 10;

    // page 总数
    protected int totalPages;

    // 当前的页码(从1开始)
    protected int currentPage = 1;

    /**
     * The most recent page result from any of the three load callbacks.
     */
    protected HttpListResult<M> result;

    // 数据列表
    protected List<M> dataList = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_list_pager;
    }

    @Override
    protected void onDataLoaded(M data) {
        mPrlv.setMode(PullToRefreshBase.Mode.BOTH);
        mPrlv.setOnRefreshListener(new PagerRefreshListener(this));
        // A new adapter over dataList is created each time content is shown; it must keep that
        // list reference for later notifications to show new items.
        mPrlv.setAdapter(createAdapter(dataList));
    }

    protected abstract ListAdapter createAdapter(List<M> dataList);

    @Override
    public void onRefreshData(HttpListResult<M> result) {
        this.result = result;
        dataList.clear();
        // Requires a non-null result with a non-null list; otherwise this throws
        // NullPointerException.
        dataList.addAll(result.list);
        totalPages = result.totalPages;
        // The wrapped adapter is notified only when the ListView holds a HeaderViewListAdapter; it
        // is cast to BaseAdapter, so createAdapter must return one.
        if (mPrlv.getRefreshableView().getAdapter() instanceof HeaderViewListAdapter && ((HeaderViewListAdapter)
                mPrlv.getRefreshableView().getAdapter()).getWrappedAdapter() instanceof ListAdapter) {
            ((BaseAdapter) ((HeaderViewListAdapter) mPrlv.getRefreshableView().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        }
        mPrlv.onRefreshComplete();

        // 数据列表为空
        if (dataList.isEmpty()) {
            showEmpty();
        }
    }

    @Override
    public void onLoadMoreData(HttpListResult<M> result) {
        this.result = result;
        // A null page list adds nothing, but the refresh indicator is still reset.
        if (result.list != null) {
            dataList.addAll(result.list);
        }
        if (mPrlv.getRefreshableView().getAdapter() instanceof HeaderViewListAdapter && ((HeaderViewListAdapter)
                mPrlv.getRefreshableView().getAdapter()).getWrappedAdapter() instanceof ListAdapter) {
            ((BaseAdapter) ((HeaderViewListAdapter) mPrlv.getRefreshableView().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        }
        mPrlv.onRefreshComplete();
    }

    @Override
    public void onFirstLoadData(HttpListResult<M> result) {
        this.result = result;
        dataList.clear();
        if (result != null && result.list != null && !result.list.isEmpty()) {
            dataList.addAll(result.list);
        }
        if (result != null) {
            totalPages = result.totalPages;
        }
        // With totalPages 3, currentPage is 1 after the first load, so two pull-ups may load pages
        // 2 and 3.
        currentPage = 1;
        // 以下是抄的showData
        state = STATE_CONTENT;
        if (contentView == null) {
            contentView = View.inflate(getContext(), getContentLayoutId(), null);
            container.addView(contentView);
        } else {
            if (contentView.getParent() != container) {

                if (contentView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) contentView.getParent();
                    if (parent != null) {
                        parent.removeView(contentView);
                    }
                }

                container.addView(contentView);
            }
        }
        // Binding must follow the content view's inflation so that mPrlv exists before
        // onDataLoaded uses it.
        ButterKnife.bind(this, rootView);
        onDataLoaded(null);

        updateViewStates();
    }

    @Override
    public void onLoadMoreError() {
        // The failed page is asked for again on the next pull-up.
        currentPage--;
        mPrlv.onRefreshComplete();
    }

    @Override
    public void onRefreshError() {
        // currentPage is left at 1, where the pull-down set it.
        mPrlv.onRefreshComplete();
    }

}
