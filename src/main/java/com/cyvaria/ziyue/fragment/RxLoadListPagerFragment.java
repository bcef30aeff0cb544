/*
 * Base for list screens that load data page by page. Rows collect in items, the one list that
 * backs the adapter from createAdapter. loadData either restarts at page 1 or, when loadingMore is
 * set, moves on to the next page. Results come back through the inner ListSubscriber: handleResult
 * replaces or appends rows and updates totalPages, then onCompleted refreshes the adapter and ends
 * the pull animation. reload fetches every page loaded so far in a single larger request, and
 * reloadPages records how many normal pages that request covered.
 */
package com.cyvaria.ziyue.fragment;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ErrorReporter;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 的分页加载
 */

public abstract class RxLoadListPagerFragment<T>
        extends BaseListFragment {
    /**
     * The last result given to handleResult; it may be null.
     */
    protected HttpListResult<T> pageResult;

    int pageSize = 10;
    /**
     * Counts from 1; a load-more raises it before the request and the error path lowers it again.
     */
    private int currentPage = 1;
    /** Pages of pageSize rows held by the last single-page request (more than 1 after reload). */
    private int reloadPages = 1;
    protected List<T> items;

    /**
     * 总页数
     */
    private int totalPages;

    @Bind(R.id.prlv_list_pager)
    protected PullToRefreshListView mLv_pager;

    /**
     * Subclasses fetch the given 1-based page. reload calls it with page 1 and a size covering
     * every page loaded so far.
     */
    protected abstract void requestPage(int currentPage, int pageSize);

    /**
     * Also read by ListSubscriber: true appends the next page, false refreshes from page 1 and may
     * show the empty view.
     */
    boolean loadingMore;

    /** A first load (a rebuilt page's, or a retry's) starts at page 1, whatever a pull-up left. */
    @Override
    protected void initData() {
        loadingMore = false;
        super.initData();
    }

    @Override
    protected void loadData() {
        // On a refresh, both counters return to 1, so the next result's totalPages is not
        // multiplied by an old reload count.
        if (!loadingMore) {
            currentPage = 1;
            reloadPages = 1;

        } else if (currentPage + 1 > totalPages) {
            //已经没有更多数据了
            AppUtils.postRunnableDelayed(LoadDataRunnable.create(this), 0L);
            return;
        } else {
            // The page number goes up before the request, and it is rolled back if the request
            // fails.
            currentPage++;
        }
        requestPage(currentPage, pageSize);
    }

    final void showNoMoreData() {
        mLv_pager.onRefreshComplete();
        Toast.makeText(AppUtils.getAppContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
    }

    /**
     * Hook that runs in onCompleted after the adapter has been notified; it receives the current
     * loadingMore flag. The default does nothing.
     */
    protected void onDataLoaded(boolean loadingMore) {

    }


    protected abstract android.widget.ListAdapter createAdapter(List<T> data);

    @Override
    protected View createContentView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.fragment_list_pager, null);
    }

    @Override
    protected View createEmptyView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.pager_empty, null);
    }

    @Override
    protected void initView() {
        // BOTH turns on pull-down (refresh) and pull-up (load more).
        mLv_pager.setMode(PullToRefreshBase.Mode.BOTH);
        mLv_pager.setOnRefreshListener(new PullRefreshListener(this));
        // The same list object goes to the adapter and is changed in place by handleResult, so
        // notifying the adapter is enough to show new rows.
        items = new ArrayList<>();
        ListAdapter adapter = createAdapter(items);
        mLv_pager.setAdapter(adapter);
    }

    /**
     * With content already on screen a dialog covers it; otherwise the whole page switches to its
     * loading state.
     */
    public void reload(boolean hasContent) {
        if (hasContent) {
            AppUtils.showLoadingDialog((Context) activity);
        } else {
            showLoading();
        }
        // Example: currentPage 3 and pageSize 10 lead to requestPage(1, 30) with reloadPages 3.
        // currentPage stays at 3, so the next load-more asks for page 4 of 10 rows.
        int count = currentPage * pageSize;
        loadingMore = false;
        reloadPages = currentPage;
        requestPage(1, count);
    }


    /**
     * Handles both refreshes and load-mores; which one it is depends on the fragment's loadingMore
     * at the time each callback runs.
     */
    public class ListSubscriber<R extends HttpListResult> extends ApiSubscriber {

        @SuppressWarnings("unchecked")
        @Override
        public void onNext(Object o) {
            handleResult((R) o);
        }

        @Override
        public void onCompleted() {
            // No root view means the view is gone, so no list work is done.
            if (rootView == null) {
                return;
            }
            // The adapter is notified only when the ListView has wrapped it in a
            // HeaderViewListAdapter, as it does once headers or footers exist; otherwise no notify
            // is sent here.
            if (((ListView) mLv_pager.getRefreshableView()).getAdapter()
                    instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) ((ListView) mLv_pager.getRefreshableView())
                    .getAdapter()).getWrappedAdapter()
                    instanceof ListAdapter) {
                ((BaseAdapter) ((HeaderViewListAdapter) ((ListView) mLv_pager.getRefreshableView())
                        .getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
            }
            onDataLoaded(loadingMore);
            mLv_pager.onRefreshComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            AppUtils.dismissLoadingDialog();
            if (mLv_pager != null) {
                mLv_pager.onRefreshComplete();
            }
            // A failed refresh shows the error state. A failed load-more keeps the rows, undoes
            // the page step taken in loadData, and reports the message instead.
            if (!loadingMore) {
                RxLoadListPagerFragment.this.showError();
            } else {
                currentPage--;
                ErrorReporter.showError(false, null, e.getMessage(), e);
            }
        }

        public void handleResult(R result) {
            AppUtils.dismissLoadingDialog();
            pageResult = result;
            // The empty view is shown only on a refresh, so a load-more that returns nothing never
            // replaces rows already shown.
            if (!loadingMore) {
                // A null result or an empty list shows the empty view, but only for a refresh, so a
                // load-more never replaces the content.
                if (result == null || result.list == null || result.list.size() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }
            }
            if (items == null) {
                items = new ArrayList<>();
            }

            if (result != null) {
                // A null result leaves items and totalPages as they were.
                if (!loadingMore)
                    items.clear();
                if (result.list != null)
                    items.addAll(result.list);
                // After a reload, totalPages counts pages of the larger size. Example: 2 pages of
                // 30 with reloadPages 3 become 6 pages of 10.
                totalPages = loadingMore ? result.totalPages : result.totalPages * reloadPages;
            }
        }

    }


}
