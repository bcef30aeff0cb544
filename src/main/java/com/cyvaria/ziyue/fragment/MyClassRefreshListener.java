package com.cyvaria.ziyue.fragment;

import android.widget.ListView;

import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

/**
 * Pull-down reloads the classes. Load-more has no action because the list has no further pages.
 */
class MyClassRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final MyClassFragment fragment;

    MyClassRefreshListener(MyClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Each pull-down reloads all classes. There are no pages whose position needs keeping.
        fragment.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        //nothing
    }
}
