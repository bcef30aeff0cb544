/*
 * Pull-to-refresh callbacks for LoadListPagerFragment. Pulling down resets currentPage to 1 and
 * calls ListPresenter.refresh. Pulling up requests the next page while one remains; otherwise it
 * ends the refresh and shows a toast that there is no more data.
 */
package com.cyvaria.ziyue;

import android.widget.ListView;
import android.widget.Toast;

import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

class PagerRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final LoadListPagerFragment fragment;

    PagerRefreshListener(LoadListPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新
        fragment.currentPage = 1;
        ((ListPresenter) fragment.presenter).refresh();
    }

    @Override
    public void onPullUpToRefresh(com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase<ListView> refreshView) {
        // 向上刷新
        if (fragment.currentPage + 1 <= fragment.totalPages) {
            fragment.currentPage = fragment.currentPage + 1;
            ((ListPresenter) fragment.presenter).loadPage(fragment.currentPage);
        } else {
            // Goes through AppUtils.postRunnableDelayed with zero delay instead of being called
            // inline.
            AppUtils.postRunnableDelayed(() -> showNoMoreData(), 0);
        }
    }

    final void showNoMoreData() {
        fragment.mPrlv.onRefreshComplete();
        Toast.makeText(AppUtils.getAppContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
    }
}
